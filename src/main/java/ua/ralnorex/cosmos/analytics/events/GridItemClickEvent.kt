/*
 * Builds the analytics event for a click on a trade grid item and passes its action name and a
 * string map to DataEvent when the object is constructed.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CLICK_ON
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class GridItemClickEvent(
    val clickOn: String? = null,
    val instrumentSymbol: String? = null
) : DataEvent(
    eventName = FullStoryActions.ACTION_TRADE_GRID_ITEM_CLICK.actionName,
    // Only the values that are present are reported
    params = mutableMapOf<String, String>().apply {
        /**
         * A null clickOn leaves its key out, and with both values null the event carries an empty
         * map.
         */
        clickOn?.let {
            this[FIELD_CLICK_ON.fieldName] = it
        }
        instrumentSymbol?.let {
            this[FIELD_SYMBOL.fieldName] = it
        }
    },
)
