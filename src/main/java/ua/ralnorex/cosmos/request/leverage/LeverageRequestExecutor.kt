/*
 * Builds the performer for a leverage request: ActionExecutor supplies the request context and
 * listener, and this subclass only wraps them, together with the leverage value from
 * LeverageParams, into a LeverageAction.
 */
package ua.ralnorex.cosmos.request.leverage

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.LeverageAction
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.ActionExecutor

/**
 * Исполнительный класс для запроса кредитного плеча.
 */
class LeverageRequestExecutor(app: CosmosApplication) :
    ActionExecutor<LeverageParams, LeverageAction, LeverageResponseTO>(app)
{
    override fun createPerformer(
        params: LeverageParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ): LeverageAction
    {
        // The leverage is a Long read once here, so the action keeps the value params held at
        // creation time.
        return LeverageAction(context, listener, params.leverage)
    }
}
