/*
 * Supplies the home feed layout as a StateFlow over a fixed list of six options, in the order they
 * appear below.
 */
package ua.ralnorex.cosmos.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import ua.ralnorex.cosmos.ui.home.feed.CustomFeedOption
import ua.gartevan.cosmos.utils.logDebug

class HomeFeedManager {

    private val feedOptions = listOf(
        CustomFeedOption(HomeFeedType.RECOMMENDED, true),
        CustomFeedOption(HomeFeedType.CATEGORY_TABS, true),
        CustomFeedOption(HomeFeedType.RANKINGS, true),
        CustomFeedOption(HomeFeedType.TECHNICAL_ANALYSIS, true),
        CustomFeedOption(HomeFeedType.NEWS, true),
        CustomFeedOption(HomeFeedType.ECONOMIC_CALENDAR, true)
    )

    fun getFeedFlow(scope: CoroutineScope): StateFlow<List<CustomFeedOption>> {
        logDebug(this, "HomeFeedManager getFeedFlow size = ${feedOptions.size}")
        // flowOf emits the same list that initialValue already holds, so the StateFlow never
        // changes after creation. Each call starts a new eager sharing coroutine that lives as
        // long as the given scope.
        return flowOf(feedOptions).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = feedOptions
        )
    }
}
