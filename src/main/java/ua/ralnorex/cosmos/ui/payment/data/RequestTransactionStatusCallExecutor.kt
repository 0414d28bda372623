/*
 * Links transaction-status requests to FreeFormActionExecutor.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RequestTransactionStatusCallExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestTransactionStatusCallParams, RequestTransactionStatusCallAction, RequestTransactionStatusCallResponse>(
        app
    ) {

    /**
     * Builds a new action for each call from the given params, context and listener. Its init
     * block then fills in the path, body and parser.
     */
    override fun prepareAction(
        params: RequestTransactionStatusCallParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): RequestTransactionStatusCallAction =
        RequestTransactionStatusCallAction(params, context, listener)

    /**
     * Returns the same class that the action's parser produces.
     */
    override fun getModelType(): Class<*> {
        return RequestTransactionStatusCallResponse::class.java
    }
}
