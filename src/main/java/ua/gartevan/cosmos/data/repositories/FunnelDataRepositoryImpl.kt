/*
 * Implements the funnel repository by passing each call straight to the transport service, with no
 * caching or mapping; the amount given to getDepositUrl is not passed on.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.mobtr.api.struct.MapTO

import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.funnel.items.FunnelUrlType

class FunnelDataRepositoryImpl(
    private val transportApi: TransportApiService
) : FunnelDataRepository {

    override suspend fun fetchFunnelData(type: FunnelUrlType, params: MapTO) =
        transportApi.fetchFunnelData(type, params)

    override suspend fun fetchFunnelById(id: Long) = transportApi.fetchCreditCards(id)

    override suspend fun fetchFunnelAmount(amount: String) = transportApi.withdrawFunds(amount)

    override suspend fun getDepositUrl(amount: String) = transportApi.fetchDepositUrl()
}
