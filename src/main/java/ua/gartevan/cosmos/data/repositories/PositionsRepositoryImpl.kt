package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.TransportApiService

class PositionsRepositoryImpl(
    private val apiService: TransportApiService,
) : PositionsRepository {
    /**
     * Positions come from the transport's transaction stream.
     */
    override fun getPositions(): Flow<Any> {
        return apiService.observePositions() as Flow<Any>
    }

    /**
     * Updating means asking the transport to close the given positions.
     */
    override fun updatePositions(positions: Collection<Any>) {
        apiService.closePositions(positions)
    }
}
