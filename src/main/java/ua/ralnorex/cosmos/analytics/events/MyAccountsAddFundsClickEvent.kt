/*
 * Defines a singleton event with no parameters, for the add-funds click on the accounts tab.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object MyAccountsAddFundsClickEvent
    : DataEvent(FullStoryActions.ACCOUNT_TAB_MY_ACCOUNTS_ADD_FUNDS_CLICKED.actionName, emptyMap())
