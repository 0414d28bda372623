package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.ui.feeds.FeedItemModel

interface FeedsRepository {

    /**
     * The commentary list, fetched again on every call.
     */
    suspend fun refresh(): RestResult<List<FeedItemModel>>

    /**
     * The news list.
     */
    suspend fun getFeeds(): RestResult<List<FeedItemModel>>

    suspend fun getFeed(id: String): RestResult<FeedItemModel>

}
