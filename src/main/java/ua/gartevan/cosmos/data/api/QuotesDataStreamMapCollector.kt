/*
 * Emits the quotes field of each response to the wrapped collector as is, one emission per
 * response, with no filtering.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.QuotesResponseTO
import com.fenvetro.mobtr.api.ListTO

import kotlinx.coroutines.flow.FlowCollector

internal class QuotesDataStreamMapCollector(
    private val collector: FlowCollector<ListTO>
) : FlowCollector<QuotesResponseTO> {
    override suspend fun emit(value: QuotesResponseTO) {
        val quotes = value.quotes
        collector.emit(quotes)
    }
}
