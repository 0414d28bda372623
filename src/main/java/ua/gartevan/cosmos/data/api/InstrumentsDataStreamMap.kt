/*
 * Wraps a flow of instruments responses so that collecting it collects the source through a
 * Collector, which turns each response into one list and emits it downstream in the same order.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each instruments response to a list of its instruments; the EMPTY response becomes an empty list.
@JvmInline
value class InstrumentsDataStreamMap(private val source: Flow<TradingInstrumentsResponse>): Flow<List<TradingInstrumentItemTO>> {
    class Collector(private val collector: FlowCollector<List<TradingInstrumentItemTO>>) : FlowCollector<TradingInstrumentsResponse> {
        override suspend fun emit(value: TradingInstrumentsResponse) {
            collector.emit(
                when(value) {
                    // Matched by equals; every other response keeps only its elements that are
                    // TradingInstrumentItemTO instances.
                    TradingInstrumentsResponse.EMPTY -> emptyList()
                    else -> value.instruments.filterIsInstance<TradingInstrumentItemTO>()
                }
            )
        }
    }

    /**
     * Each collect call starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<List<TradingInstrumentItemTO>>) = source.collect(Collector(collector))
}
