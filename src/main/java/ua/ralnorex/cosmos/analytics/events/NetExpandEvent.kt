/*
 * Builds the net-expand event from a symbol, equity, currency and source, plus an optional tab. It
 * uses the same keys as the net-collapse event.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class NetExpandEvent(
    private val symbol: String,
    private val equity: String,
    private val currency: String,
    private val source: String,
    private val tab: String? = null,
) : DataEvent(
    eventName = FullStoryActions.NET_EXPAND.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * The four required values are always put, and equity arrives as a String that is sent
         * unchanged.
         */
        put(FullStoryActionFields.FIELD_SYMBOL.fieldName, symbol)
        put(FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName, equity)
        put(FullStoryActionFields.FIELD_CURRENCY.fieldName, currency)
        put(FullStoryActionFields.FIELD_SOURCE.fieldName, source)
        /**
         * Tab defaults to null, so its key appears only when a tab is passed, which gives five
         * entries instead of four.
         */
        if (tab != null) put(FullStoryActionFields.FIELD_TAB.fieldName, tab)
    },
)
