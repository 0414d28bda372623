/*
 * Fetches withdrawal minimum limits through a WithdrawalMinLimitsAction and is typed on the plain
 * RequestParams base class rather than a dedicated params type.
 */
package ua.gartevan.cosmos.request.fetch.withdrawal

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalMinLimitsResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.WithdrawalMinLimitsAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class GetWithdrawalMinLimitsExecutor(app: CosmosApplication) :
    ActionExecutor<RequestParams, WithdrawalMinLimitsAction, WithdrawalMinLimitsResponse>(app) {

    /**
     * Only the request context and listener reach the action, and params is not read.
     */
    override fun createPerformer(
        params: RequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = WithdrawalMinLimitsAction(context, listener)
}
