/*
 * Subscribes to the ordered favorites list for a given set of symbols. It takes the TradingLO for
 * ORDERED_FAVORITES from the registry, then loads the requested symbols into that live object
 * before the base class attaches the listener.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObjectListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class FavoriteInstrumentsSubscriptionExecutor(app: CosmosApplication) : SubscriptionExecutor<FavoriteInstrumentsSubscriptionParams, TradingLO, TradingInstrumentsResponse>(app) {

    override fun getLiveObject(params: FavoriteInstrumentsSubscriptionParams): TradingLO {
        return MyTradingUtils.getTradingLO(app.registry, TradingInstrumentsTypeEnum.ORDERED_FAVORITES)
    }

    /**
     * Runs each time a listener is subscribed, so the live object's instruments are replaced with
     * the current params' symbols every time.
     */
    override fun subscribeListener(scope: ProducerScope<*>, params: FavoriteInstrumentsSubscriptionParams, lo: TradingLO, listener: LiveObjectListener) {

        // Each symbol becomes a bare InstrumentTO with only its symbol set, in the collection's
        // order.
        val instruments = params.symbols.map {
            val instrument = InstrumentTO()
            instrument.setSymbol(it)
            instrument
        }
        lo.instruments = ListTO(instruments)

        // Attached after the instruments are set, so the listener is registered only once the live
        // object already holds the requested symbols.
        super.subscribeListener(scope, params, lo, listener)
    }
}
