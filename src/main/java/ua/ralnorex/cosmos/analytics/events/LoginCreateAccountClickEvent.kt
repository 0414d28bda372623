/*
 * A single shared event for the create account action on login, with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object LoginCreateAccountClickEvent : DataEvent(
    eventName = FullStoryActions.LOGIN_ACTION_CREATE_ACCOUNT.actionName,
    params = emptyMap()
)
