/*
 * Describes the ORDERS_CLOSE_ALL_TRY analytics event, which carries five required strings under
 * the symbol, account equity, currency, source and tab fields, in that order.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACCOUNT_EQUITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CURRENCY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.ORDERS_CLOSE_ALL_TRY

/**
 * Every value is non-null, so the map always has all five entries. Equity arrives already as text,
 * so any number formatting is up to the caller, and these properties are public, unlike those of
 * the close-try event.
 */
data class OrdersCloseAllTryEvent(
    val symbol: String,
    val equity: String,
    val currency: String,
    val source: String,
    val tab: String,
) : DataEvent(
    eventName = ORDERS_CLOSE_ALL_TRY.actionName,
    params = linkedMapOf(
        FIELD_SYMBOL.fieldName to symbol,
        FIELD_ACCOUNT_EQUITY.fieldName to equity,
        FIELD_CURRENCY.fieldName to currency,
        FIELD_SOURCE.fieldName to source,
        FIELD_TAB.fieldName to tab
    )
)
