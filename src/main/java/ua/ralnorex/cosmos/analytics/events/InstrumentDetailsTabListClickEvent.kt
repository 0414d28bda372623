/*
 * Describes a tab list click on instrument details as a DataEvent with optional tab and symbol
 * parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsTabListClickEvent(
    private val tab: String? = null,
    private val symbol: String? = null
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_TAP_LIST_CLICKED.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Null arguments add no key, so default construction sends only the event name.
         */
        tab?.let { put(key = FullStoryActionFields.FIELD_TAB.fieldName, value = tab) }
        symbol?.let { put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol) }
    }
)
