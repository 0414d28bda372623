/*
 * Describes the ORDER_CLOSE_TRY analytics event, which has the same five required string fields in
 * the same order as the close-all event but a different action name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACCOUNT_EQUITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CURRENCY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.ORDER_CLOSE_TRY

/**
 * The properties are private, so they can be set only through the constructor, and none can be
 * null, which gives a fixed five-entry map.
 */
data class OrdersCloseTryEvent(
        private val symbol: String,
        private val equity: String,
        private val currency: String,
        private val source: String,
        private val tab: String,
) : DataEvent(
    eventName = ORDER_CLOSE_TRY.actionName,
    params = linkedMapOf(
        FIELD_SYMBOL.fieldName to symbol,
        FIELD_ACCOUNT_EQUITY.fieldName to equity,
        FIELD_CURRENCY.fieldName to currency,
        FIELD_SOURCE.fieldName to source,
        FIELD_TAB.fieldName to tab
    )
)
