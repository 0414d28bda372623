/*
 * A single shared event for email input on login, carrying no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object LoginEmailFieldInputEvent : DataEvent(
    eventName = FullStoryActions.LOGIN_ACTION_EMAIL_INPUT.actionName,
    params = emptyMap()
)
