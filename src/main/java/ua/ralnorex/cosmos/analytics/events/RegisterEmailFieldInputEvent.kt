/*
 * Field-less singleton event for input into the register email field.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object RegisterEmailFieldInputEvent : DataEvent(
    FullStoryActions.CREATE_ACCOUNT_ACTION_EMAIL_INPUT.actionName,
    emptyMap()
)
