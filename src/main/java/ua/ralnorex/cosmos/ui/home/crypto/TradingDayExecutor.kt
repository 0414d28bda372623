/*
 * Connects the trading-day request to FreeFormActionExecutor: it builds a TradingDayAction for
 * each params, context and listener, and reports TradingDayResponse as the model type.
 */
package ua.ralnorex.cosmos.ui.home.crypto

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener

import ua.gartevan.cosmos.request.FreeFormActionExecutor
import ua.gartevan.cosmos.request.RequestParams

class TradingDayExecutor(
    cosmosApplication: CosmosApplication
) : FreeFormActionExecutor<RequestParams, TradingDayAction, TradingDayResponse>(cosmosApplication) {

    /**
     * Each call builds a new action, and its body does not depend on params.
     */
    override fun prepareAction(params: RequestParams, context: AtomicRequestContext, listener: LiveObjectListener): TradingDayAction {
        return TradingDayAction(params, context, listener)
    }

    override fun getModelType() = TradingDayResponse::class.java
}
