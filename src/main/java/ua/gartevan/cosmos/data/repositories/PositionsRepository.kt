package ua.gartevan.cosmos.data.repositories

import kotlinx.coroutines.flow.Flow

/**
 * Stream items and positions are untyped, so callers must know the concrete types.
 */
interface PositionsRepository {
    fun getPositions(): Flow<Any>
    fun updatePositions(positions: Collection<Any>)
}
