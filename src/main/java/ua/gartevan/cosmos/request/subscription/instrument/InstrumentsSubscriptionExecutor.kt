/*
 * Prepares the TradingLO for an instruments subscription before the base class subscribes to it.
 * The live object is chosen by type and suffix. Its instruments and sort settings are then set
 * from the params.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils
import com.fenvetro.mobtr.api.ListTO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class InstrumentsSubscriptionExecutor(app: CosmosApplication) : SubscriptionExecutor<InstrumentsSubscriptionParams, TradingLO, TradingInstrumentsResponse>(app) {

    override fun getLiveObject(params: InstrumentsSubscriptionParams): TradingLO {

        // Type and suffix together choose which TradingLO the registry returns, so different
        // suffixes can keep separate lists of the same type.
        val trading = MyTradingUtils.getTradingLO(app.registry, params.type, params.suffix)

        params.symbols?.let {
            // Null or empty symbols leave the live object's existing instruments untouched rather
            // than clearing them.
            if (it.isNotEmpty()) {
                val symbols = it.map {
                    val instrument = InstrumentTO()
                    instrument.setSymbol(it)
                    instrument
                }
                trading.instruments = ListTO(symbols)
            }
        }

        // Sort settings are overwritten on every call; null falls back to DEFAULT and UNDEFINED,
        // the same values InstrumentsActionExecutor uses.
        trading.sortInstrumentType = params.sortInstrumentType ?: SortInstrumentTypeEnum.DEFAULT
        trading.sortInstrumentDirection = params.sortInstrumentDirection ?: SortInstrumentDirectionEnum.UNDEFINED

        return trading
    }
}
