package ua.gartevan.cosmos.old.features.connectors.helpers

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.feeds.news.NewsFeedDataHolder
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject

/**
 * Update the list in the data holder when new news received
 */
class NewsListListener(private val holder: NewsFeedDataHolder) : SimpleLiveObjectListener() {
    /**
     * current must be a FreeFormResponse. The listener stays attached, so each update reaches the
     * holder.
     */
    override fun dataChanged(liveObject: LiveObject) {
        holder.updateDataList(liveObject.current as FreeFormResponse)
    }
}
