/*
 * Describes a click on a leverage settings item as a DataEvent, passing the chosen leverage string
 * when one is given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class LeverageSettingsItemClickEvent(
    private val leverage: String? = null
) : DataEvent(
    eventName = FullStoryActions.LEVERAGE_SETTINGS_ITEM_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null leverage sends no parameters.
         */
        leverage?.let { put(key = FullStoryActionFields.FIELD_LEVERAGE.fieldName, value = leverage) }
    }
)
