/*
 * Singleton data event marking the start of account data observation, with an empty params map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object StartAccountObserveEvent : DataEvent(
    eventName = FullStoryActions.ACCOUNT_DATA_OBSERVE_START.actionName,
    params = emptyMap(),
)
