/*
 * Builds the position close attempt event: symbol, equity, currency and source are always put, and
 * the tab joins them only when non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PositionCloseTryEvent(
    private val symbol: String,
    private val equity: String,
    private val currency: String,
    private val source: String,
    private val tab: String?
) : DataEvent(
    FullStoryActions.POSITION_CLOSE_TRY.actionName,
    buildMap {
        put(FullStoryActionFields.FIELD_SYMBOL.fieldName, symbol)
        put(FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName, equity)
        put(FullStoryActionFields.FIELD_CURRENCY.fieldName, currency)
        put(FullStoryActionFields.FIELD_SOURCE.fieldName, source)

        /**
         * So the map has four entries, or five when a tab is supplied.
         */
        tab?.let {
            put(FullStoryActionFields.FIELD_TAB.fieldName, tab)
        }
    }
)
