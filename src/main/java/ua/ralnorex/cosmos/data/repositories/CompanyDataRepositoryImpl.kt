/*
 * Asks the transport service for the company configuration. It posts a fixed call path with a map
 * whose gracePeriodDataRequest entry is true, then casts the untyped result to the response type.
 */
package ua.ralnorex.cosmos.data.repositories

import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.mobtr.api.struct.MapTO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse
import ua.gartevan.cosmos.data.api.TransportApiService

@ExperimentalCoroutinesApi
internal class CompanyDataRepositoryImpl(
    private val apiService: TransportApiService
) : CompanyDataRepository {

    override suspend fun fetchCompanyConfiguration(): CompanyGraceConfigurationResponse =
        apiService.fetchFunnelByType(
            "/dxmobile/getCompanyConfigurationCall",
            MapTO().apply { put("gracePeriodDataRequest", BooleanTO.of(true)) }
        ) as CompanyGraceConfigurationResponse
}
