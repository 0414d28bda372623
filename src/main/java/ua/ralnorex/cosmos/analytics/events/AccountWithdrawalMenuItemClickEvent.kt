/*
 * Records which withdrawal menu item was clicked. The click target goes into the map only when
 * clickOn is non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AccountWithdrawalMenuItemClickEvent(
    val clickOn: String? = null,
) : DataEvent(
    FullStoryActions.ACCOUNT_WITHDRAWAL_MENU_ITEM_CLICKED.actionName,
    buildMap {
        /**
         * When clickOn is null, the event still fires, with an empty map.
         */
        clickOn?.let { put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, it) }
    }
)
