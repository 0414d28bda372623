/*
 * Turns a flow of positions responses into a flow of position lists. It wraps the downstream
 * collector so that each response is converted as it arrives.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.position.PositionsResponseTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositionsDataStreamMap(
    private val source: Flow<PositionsResponseTO>
) : Flow<List<PositionTO>> {
    override suspend fun collect(collector: FlowCollector<List<PositionTO>>) {
        source.collect(PositionsDataStreamMapCollector(collector))
    }
}
