package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ACCOUNT_EQUITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CURRENCY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_STATE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues.CHART
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * This sends the same keys as HideOrdersOnChartEvent and only the action name differs. The state
 * is sent as "true" or "false" and the source is fixed to CHART.
 */
data class HidePositionsOnChartEvent(
    val state: Boolean,
    val symbol: String,
    val equity: String,
    val currency: String,
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_CHART_HIDE_POSITIONS.getActionName(),
    data = mapOf(
        FIELD_STATE.getFieldName() to state.toString(),
        FIELD_SYMBOL.getFieldName() to symbol,
        FIELD_ACCOUNT_EQUITY.getFieldName() to equity,
        FIELD_CURRENCY.getFieldName() to currency,
        FIELD_SOURCE.getFieldName() to CHART.getValue(),
    )
)
