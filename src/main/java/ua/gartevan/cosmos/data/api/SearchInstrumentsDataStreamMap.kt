/*
 * Unwraps a flow of instrument search responses into a flow of their instrument lists. Each
 * collect subscribes to the source through a SearchInstrumentsDataStreamMapCollector.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.mobtr.api.ListTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.fenvetro.dxmarket.api.InstrumentsResponseTO

internal class SearchInstrumentsDataStreamMap(
    private val source: Flow<InstrumentsResponseTO>
) : Flow<ListTO> {
    override suspend fun collect(collector: FlowCollector<ListTO>) {
        source.collect(SearchInstrumentsDataStreamMapCollector(collector))
    }
}
