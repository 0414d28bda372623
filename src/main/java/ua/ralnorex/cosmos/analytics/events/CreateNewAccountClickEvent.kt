/*
 * One shared instance marking the start of new account creation, always with an empty parameter
 * map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal object CreateNewAccountClickEvent : DataEvent(
    eventName = FullStoryActions.CREATE_NEW_ACCOUNT_START.actionName,
    params = mapOf()
)
