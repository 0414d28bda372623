/*
 * One shared instance, given only an event name, for a click on feed customization.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal object CustomizeFeedClickEvent : DataEvent(
    eventName = FullStoryActions.CUSTOMIZE_FEED_CLICKED.actionName,
)
