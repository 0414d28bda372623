/*
 * Analytics event for an attempt to close all positions. It records symbol, equity, currency and
 * source as required entries of an ordered string map, plus an optional tab.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class PositionsCloseAllTryEvent(
    val symbol: String,
    val equity: String,
    val currency: String,
    val source: String,
    val tab: String?
) : DataEvent(
    FullStoryActions.POSITIONS_CLOSE_ALL_TRY.actionName,
    LinkedHashMap<String, String>().apply {
        put(
            FullStoryActionFields.FIELD_SYMBOL.fieldName,
            symbol
        )
        put(
            FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName,
            equity
        )
        put(
            FullStoryActionFields.FIELD_CURRENCY.fieldName,
            currency
        )
        put(
            FullStoryActionFields.FIELD_SOURCE.fieldName,
            source
        )
        /**
         * Tab is the only nullable field; when it is null no tab key is added, so the map holds
         * four entries instead of five.
         */
        tab?.let {
            put(
                FullStoryActionFields.FIELD_TAB.fieldName,
                it
            )
        }
    }
)
