/*
 * Turns commission request params into a GetCommissionAction, copying their fields onto the action
 * inside apply before the base executor receives it.
 */
package ua.gartevan.cosmos.request.fetch.commission

import com.fenvetro.dxmarket.api.commission.CommissionsResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.actions.GetCommissionAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class GetTradeCommissionExecutor(app: CosmosApplication) :
    ActionExecutor<CommissionRequestParams, GetCommissionAction, CommissionsResponseTO>(app) {

    override fun createPerformer(
        params: CommissionRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): GetCommissionAction =
        GetCommissionAction(context, listener).apply {
            // Each setter copies one params field unchanged, and amount and symbol are not checked
            // here.
            setAccountId(params.accountId)
            setChargingMethod(params.chargingMethod)
            setAmount(params.amount)
            setSymbol(params.symbol)
        }
}
