package ua.ralnorex.cosmos.manager

/**
 * isRestricted answers synchronously, while fetch and refresh suspend and return untyped results.
 */
interface ContentRestrictionsDataManager {
    fun isRestricted(): Boolean
    suspend fun fetchRestrictions(): Any?
    suspend fun refreshRestrictions(): Any?
    fun initialize()
}
