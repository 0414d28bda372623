/*
 * Contract for fetching a Sumsub token by level, and for checking brand support.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub

interface SumsubRepository {
    suspend fun getSumsubToken(levelName: String): SumsubTokenResponse
    suspend fun checkSumsubSupportBrand(): SumsubSupportResponse
}
