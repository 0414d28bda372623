/*
 * Forwards feed reads to the transport service: the list comes from fetchNews, a single id from
 * fetchCommentary, and refresh from fetchCommentaries.
 */
package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.api.TransportApiService

class FeedsRepositoryImpl(
    private val transportApi: TransportApiService
) : FeedsRepository {

    override suspend fun getFeeds() = transportApi.fetchNews()

    override suspend fun getFeed(id: String) = transportApi.fetchCommentary(id)

    override suspend fun refresh() = transportApi.fetchCommentaries()
}
