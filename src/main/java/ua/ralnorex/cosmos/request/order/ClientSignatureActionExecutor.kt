/*
 * Builds the performer for a client signature request: ActionExecutor supplies the context and
 * listener, and createPerformer joins them with the signature string from ClientSignatureParams
 * into a ClientSignatureAction.
 */
package ua.ralnorex.cosmos.request.order

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse
import com.fenvetro.dxmobile.cosmos.model.ClientSignatureAction
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.ActionExecutor

/**
 * Исполнительный класс для запроса клиентской подписи.
 */
class ClientSignatureActionExecutor(app: CosmosApplication) :
    ActionExecutor<ClientSignatureParams, ClientSignatureAction, ClientSignatureResponse>(app)
{
    override fun createPerformer(
        params: ClientSignatureParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): ClientSignatureAction
    {
        // The signature goes through as given; nothing here checks it for emptiness or format.
        return ClientSignatureAction(context, listener, params.signature)
    }
}
