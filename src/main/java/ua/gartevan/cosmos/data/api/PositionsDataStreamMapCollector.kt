/*
 * Emits one list per incoming positions response to the wrapped collector, in source order.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO

import kotlinx.coroutines.flow.FlowCollector

internal class PositionsDataStreamMapCollector(
    private val collector: FlowCollector<List<PositionTO>>
) : FlowCollector<PositionsResponseTO> {
    override suspend fun emit(value: PositionsResponseTO) {
        // toList keeps only PositionTO elements, so nulls or other entries in the response are
        // dropped.
        val positions = value.toList()
        collector.emit(positions)
    }

    // Missing positions are emitted as an empty list
    private fun PositionsResponseTO.toList() =
        positions?.filterIsInstance<PositionTO>() ?: listOf()
}
