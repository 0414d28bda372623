package ua.ralnorex.cosmos.manager

/**
 * isRestricted answers synchronously from the last result, while fetch and refresh suspend.
 */
interface ContentRestrictionsDataManager {
    fun isRestricted(): Boolean
    suspend fun fetchRestrictions(): Boolean
    suspend fun refreshRestrictions(): Boolean
    fun initialize()
}
