/*
 * Reports a home tab tap. The clicked index is stored as a text field, and with no index the event
 * carries an empty map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class HomeTabClickEvent(
    private val clickOn: Int? = null
) : DataEvent(
    FullStoryActions.HOME_TAB_CLICK_EVENT.actionName,
    buildMap {
        clickOn?.let {
            put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, it.toString())
        }
    }
)
