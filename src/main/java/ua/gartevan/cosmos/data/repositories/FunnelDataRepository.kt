package ua.gartevan.cosmos.data.repositories

import com.fenvetro.mobtr.api.struct.MapTO

import ua.gartevan.cosmos.funnel.items.FunnelUrlType

interface FunnelDataRepository {

    /**
     * params defaults to MapTO.EMPTY, so callers may omit request parameters.
     */
    suspend fun fetchFunnelData(type: FunnelUrlType, params: MapTO = MapTO.EMPTY): Any?

    suspend fun fetchFunnelById(id: Long): Any?

    suspend fun fetchFunnelAmount(amount: String): Any?
}
