package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor

class RequestDepositCallExecutor protected constructor() :
    FreeFormActionExecutor<RequestDepositCallParams, RequestDepositCallAction, RequestDepositCallResponse>(null) {

    override fun prepareAction(
        params: RequestDepositCallParams?,
        context: AtomicRequestContext?,
        liveObjectListener: LiveObjectListener?
    ): RequestDepositCallAction? {
        // Null params throw NullPointerException here instead of producing an action.
        return RequestDepositCallAction(params!!, context, liveObjectListener)
    }

    override fun getModelType() = RequestDepositCallResponse::class.java
}
