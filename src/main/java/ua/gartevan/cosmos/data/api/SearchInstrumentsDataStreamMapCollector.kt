/*
 * Emits the instruments field of each response to the wrapped collector unchanged, one emission
 * per response, so a suspended downstream emit also holds back the source.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.InstrumentsResponseTO
import com.fenvetro.mobtr.api.ListTO

import kotlinx.coroutines.flow.FlowCollector

internal class SearchInstrumentsDataStreamMapCollector(
    private val collector: FlowCollector<ListTO>
) : FlowCollector<InstrumentsResponseTO> {
    override suspend fun emit(value: InstrumentsResponseTO) {
        val instruments = value.instruments
        collector.emit(instruments)
    }
}
