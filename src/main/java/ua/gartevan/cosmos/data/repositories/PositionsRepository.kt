/*
 * Contract for a flow of position lists and for handing positions on.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.position.PositionTO
import kotlinx.coroutines.flow.Flow

interface PositionsRepository {
    fun getPositions(): Flow<List<PositionTO>>
    fun updatePositions(positions: Collection<Any>)
}
