/*
 * Unwraps a flow of quotes responses into a flow of their quote lists. Collecting it collects the
 * source and routes each response through a QuotesDataStreamMapCollector.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.mobtr.api.ListTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.fenvetro.dxmarket.api.QuotesResponseTO

internal class QuotesDataStreamMap(
    private val source: Flow<QuotesResponseTO>
) : Flow<ListTO> {
    override suspend fun collect(collector: FlowCollector<ListTO>) {
        source.collect(QuotesDataStreamMapCollector(collector))
    }
}
