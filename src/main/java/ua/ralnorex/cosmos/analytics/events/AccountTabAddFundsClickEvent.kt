/*
 * A singleton event with no parameters that sends the add-funds click action with an empty field
 * map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object AccountTabAddFundsClickEvent : DataEvent(
    FullStoryActions.ACCOUNT_TAB_ADD_FUNDS_CLICKED.actionName,
    emptyMap(),
)
