/*
 * Links the deposit-call action to the free-form executor. Each prepareAction call builds a fresh
 * RequestDepositCallAction from the given params, context and listener, and getModelType reports
 * RequestDepositCallResponse as the result type.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RequestDepositCallExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<RequestDepositCallParams, RequestDepositCallAction, RequestDepositCallResponse>(app) {

    override fun prepareAction(
        params: RequestDepositCallParams,
        context: AtomicRequestContext,
        liveObjectListener: LiveObjectListener
    ): RequestDepositCallAction {
        // The non-null context and listener are passed where the action accepts nullable ones.
        return RequestDepositCallAction(params, context, liveObjectListener)
    }

    override fun getModelType() = RequestDepositCallResponse::class.java
}
