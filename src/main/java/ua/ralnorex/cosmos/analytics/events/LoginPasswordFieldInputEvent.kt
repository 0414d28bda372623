/*
 * Defines a singleton event with no parameters, for password input on the login screen.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object LoginPasswordFieldInputEvent : DataEvent(FullStoryActions.LOGIN_ACTION_PASSWORD_INPUT.actionName, mapOf())
