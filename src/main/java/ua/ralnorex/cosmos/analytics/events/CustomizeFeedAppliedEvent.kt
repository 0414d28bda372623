/*
 * Records the feed layout a user applied, turning each list of feed types into one string of their
 * analytics names.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal data class CustomizeFeedAppliedEvent(
    private val showItems: List<HomeFeedType>,
    private val hideItems: List<HomeFeedType>
) : DataEvent(
    eventName = FullStoryActions.CUSTOMIZE_FEED_APPLIED.actionName,
    params = mapOf(
        FullStoryActionFields.FIELD_SHOW.fieldName to showItems.joinToString { it.homeFeedAnalyticsName() },
        FullStoryActionFields.FIELD_HIDE.fieldName to hideItems.joinToString { it.homeFeedAnalyticsName() }
    )
)
