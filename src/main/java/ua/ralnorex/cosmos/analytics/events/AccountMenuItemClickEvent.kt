/*
 * FullStory account-menu click event that can name the clicked item in its parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class AccountMenuItemClickEvent(
    private val clickOn: String? = null,
) : DataEvent(
    eventName = FullStoryActions.ACCOUNT_MENU_ITEM_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null clickOn leaves params empty instead of storing a null value under the click-on
         * field.
         */
        clickOn?.run {
            put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, this)
        }
    }
)
