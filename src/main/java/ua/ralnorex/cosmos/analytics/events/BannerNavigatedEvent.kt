/*
 * Builds a DataEvent for a swipe of the banner pager, sending the title of the swipe direction as
 * the only param.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.common.view.viewpager.inifinite.PagerSwipeDirection
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class BannerNavigatedEvent(
    private val direction: PagerSwipeDirection
) : DataEvent(FullStoryActions.BANNER_NAVIGATED.actionName, mutableMapOf<String, String>().apply {
    put(FullStoryActionFields.FIELD_DIRECTION.fieldName, direction.title)
})
