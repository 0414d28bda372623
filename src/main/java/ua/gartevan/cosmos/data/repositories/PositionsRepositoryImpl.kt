/*
 * Delegates both position calls straight to the transport service, with no caching or mapping of
 * its own.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.position.PositionTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.TransportApiService

class PositionsRepositoryImpl(
    private val apiService: TransportApiService,
) : PositionsRepository {
    override fun getPositions(): Flow<List<PositionTO>> {
        return apiService.observePositions()
    }

    /**
     * The given positions go to the service's close call.
     */
    override fun updatePositions(positions: Collection<Any>) {
        apiService.closePositions(positions)
    }
}
