package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACCOUNT_EQUITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CURRENCY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STATE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues.CHART
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Reports the chart's hide-orders toggle. The Boolean state is sent as "true" or "false", and
 * source is always the CHART value, so callers cannot override it.
 */
data class HideOrdersOnChartEvent(
    val state: Boolean,
    val symbol: String,
    val equity: String,
    val currency: String,
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_CHART_HIDE_ORDERS.getActionName(),
    data = mapOf(
        FIELD_STATE.getFieldName() to state.toString(),
        FIELD_SYMBOL.getFieldName() to symbol,
        FIELD_ACCOUNT_EQUITY.getFieldName() to equity,
        FIELD_CURRENCY.getFieldName() to currency,
        FIELD_SOURCE.getFieldName() to CHART.getValue(),
    )
)
