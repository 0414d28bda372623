package ua.ralnorex.cosmos.data.repositories

import ua.ralnorex.cosmos.request.company.CompanyGraceConfigurationResponse

interface CompanyDataRepository {

    /**
     * A failed call yields an empty CompanyGraceConfigurationResponse, not null.
     */
    suspend fun fetchCompanyConfiguration(): CompanyGraceConfigurationResponse
}
