/*
 * Describes an order click on instrument details as a DataEvent whose symbol and click target are
 * each optional.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsOrderClickEvent(
    private val symbol: String? = null,
    private val clickOn: String? = null
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_ORDER_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Each key is added on its own, so with both arguments null the event carries no
         * parameters.
         */
        symbol?.let { put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol) }
        clickOn?.let { put(key = FullStoryActionFields.FIELD_CLICK_ON.fieldName, value = clickOn) }
    }
)
