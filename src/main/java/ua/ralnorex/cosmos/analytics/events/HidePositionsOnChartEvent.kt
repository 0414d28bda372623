/*
 * Builds the analytics event for the hide-positions switch on an instrument chart. It has the same
 * five fields as the hide-orders event and differs from it only in the action name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACCOUNT_EQUITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CURRENCY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STATE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues.CHART
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * state is sent as "true" or "false". The source is always the CHART value, and equity and
 * currency go out unchanged.
 */
data class HidePositionsOnChartEvent(
    val state: Boolean,
    val symbol: String,
    val equity: String,
    val currency: String,
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_CHART_HIDE_POSITIONS.actionName,
    params = mapOf(
        FIELD_STATE.fieldName to state.toString(),
        FIELD_SYMBOL.fieldName to symbol,
        FIELD_ACCOUNT_EQUITY.fieldName to equity,
        FIELD_CURRENCY.fieldName to currency,
        FIELD_SOURCE.fieldName to CHART.value,
    )
)
