/*
 * Singleton data event for a search icon click, sent with an empty params map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object SearchIconClickEvent : DataEvent(
    eventName = FullStoryActions.SEARCH_ICON_CLICKED.actionName,
    params = emptyMap(),
)
