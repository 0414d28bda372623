/*
 * Turns a repository stream of quote lists into per-instrument streams. Each request adds its
 * symbol to a shared set that only grows, so every new subscription covers all symbols asked for
 * so far.
 */
package ua.ralnorex.cosmos.data.managers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ua.ralnorex.cosmos.api.http.freeform.news.dto.InstrumentEntity
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

class InstrumentStreamProvider(
    private val repository: TradingInstrumentsRepository
) {

    private val selectedSymbols = mutableSetOf<String>()

    private fun getSubscriptionFlow(): Flow<List<TradingInstrumentItemTO>> {
        val subscribeParams = InstrumentsSubscriptionParams(
            type = TradingInstrumentsTypeEnum.CUSTOM,
            symbols = selectedSymbols,
            description = "TC_ARTICLE_QUOTE"
        )

        return repository.getTradingInstrumentsStream(subscribeParams)
    }

    fun getTradingInstrumentItemStream(instrument: InstrumentEntity?): Flow<TradingInstrumentItemTO> {

        // A null instrument or symbol adds nothing to the set.
        instrument?.symbol?.let {
            selectedSymbols.add(it)
        }

        val subscriptionFlow = getSubscriptionFlow()

        // mapNotNull drops lists that lack this symbol, so collectors see only updates for the
        // requested instrument.
        return subscriptionFlow.mapNotNull { data ->
            data.firstOrNull { it.quote.instrument.symbol == instrument?.symbol }
        }
    }
}
