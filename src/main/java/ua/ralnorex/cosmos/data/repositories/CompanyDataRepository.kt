package ua.ralnorex.cosmos.data.repositories

interface CompanyDataRepository {

    /**
     * The result is untyped Any?, so callers cast it to the response type they expect.
     */
    suspend fun fetchCompanyConfiguration(): Any?
}
