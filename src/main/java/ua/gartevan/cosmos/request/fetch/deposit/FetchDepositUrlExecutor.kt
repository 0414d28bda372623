/*
 * Requests a deposit URL by building a CosmosDepositUrlAction whose request type is fixed to
 * DEPOSIT_BONUS.
 */
package ua.gartevan.cosmos.request.fetch.deposit

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class FetchDepositUrlExecutor(app: CosmosApplication) : ActionExecutor<DepositUrlRequestParams, CosmosDepositUrlAction, DepositUrlResponseTO>(app) {

    /**
     * The params are ignored. The action takes the application context from app, plus the request
     * context and listener, so every request from this executor asks for the same deposit-bonus
     * type whatever source the params carry.
     */
    override fun createPerformer(
        params: DepositUrlRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): CosmosDepositUrlAction =
        CosmosDepositUrlAction(
            app.applicationContext,
            context,
            DepositBonusRequestTypeEnum.DEPOSIT_BONUS,
            listener
        )
}
