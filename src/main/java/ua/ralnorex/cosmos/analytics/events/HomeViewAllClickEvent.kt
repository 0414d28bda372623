/*
 * A single shared instance reports the home view-all tap with no fields.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object HomeViewAllClickEvent : DataEvent(
    FullStoryActions.HOME_VIEW_ALL_CLICK_EVENT.actionName,
    emptyMap()
)
