package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.api.TransportApiService

class FeedsRepositoryImpl(
    private val transportApi: TransportApiService
) : FeedsRepository {

    override suspend fun getFeeds() = transportApi.loadWatchlist()

    override suspend fun getFeed(id: String) = transportApi.fetchDocumentById(id)

    /**
     * The balance comes back typed as Any, so callers must cast it themselves.
     */
    override suspend fun refresh(): Any {
        return transportApi.fetchBalance()
    }
}
