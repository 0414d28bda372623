/*
 * Connects the SMS provider request to the free-form executor. Given GetSmsProviderParams, it
 * creates a GetSmsProviderAction bound to the request context and listener. It reports
 * GetSmsProviderResponse as the model type.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetSmsProviderExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<GetSmsProviderParams, GetSmsProviderAction, GetSmsProviderResponse>(app) {
    override fun getModelType(): Class<*> = GetSmsProviderResponse::class.java

    /**
     * Creates a new action on each call. The action's constructor has already set its path, body
     * and parser.
     */
    override fun prepareAction(
        params: GetSmsProviderParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetSmsProviderAction =
        GetSmsProviderAction(params, context, listener)
}
