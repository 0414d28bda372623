package ua.gartevan.cosmos.data.repositories

internal interface FeedsRepository {

    suspend fun refresh()

    /**
     * Elements are untyped, and null is a possible result distinct from empty.
     */
    suspend fun getFeeds(): List<*>?

    suspend fun getFeed(id: String): List<*>?

}
