/*
 * Connects the withdrawal-history action to the free-form executor. prepareAction wraps each
 * call's params, context and listener in a new WithdrawalRequestListAction. getModelType reports
 * WithdrawalRequestChunkResponse, which is also the type the action's parser produces.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.list

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestChunkResponse
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class WithdrawalRequestListExecutor(app: CosmosApplication) :
        FreeFormActionExecutor<
                WithdrawalRequestListRequest,
                WithdrawalRequestListAction,
                WithdrawalRequestChunkResponse
                >(app) {

    // A new action is built for each call, so no parameters carry over from one page request to
    // the next.
    override fun prepareAction(
            params: WithdrawalRequestListRequest,
            context: AtomicRequestContext,
            listener: LiveObjectListener
    ): WithdrawalRequestListAction {
        return WithdrawalRequestListAction(params, context, listener)
    }

    override fun getModelType(): Class<*> {
        return WithdrawalRequestChunkResponse::class.java
    }
}
