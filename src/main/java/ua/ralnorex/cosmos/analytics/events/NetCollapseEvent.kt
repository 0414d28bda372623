/*
 * Builds the net-collapse event from a symbol, equity, currency and source, plus an optional tab.
 * It uses the same keys as the net-expand event.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class NetCollapseEvent(
    private val symbol: String,
    private val equity: String,
    private val currency: String,
    private val source: String,
    private val tab: String? = null,
) : DataEvent(
    eventName = FullStoryActions.NET_COLLAPSE.actionName,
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
         * Tab defaults to null, and its key is added only when a tab is given. Without a tab the
         * map holds four entries; with one it holds five.
         */
        if (tab != null) put(FullStoryActionFields.FIELD_TAB.fieldName, tab)
    },
)
