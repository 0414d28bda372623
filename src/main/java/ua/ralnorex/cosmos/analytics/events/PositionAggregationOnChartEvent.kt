/*
 * Builds the chart position-aggregation event with a fixed five-entry map: state, symbol, equity,
 * currency, and a source always set to the chart constant.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * The boolean state is sent as the text true or false, while equity and currency are passed
 * through exactly as given.
 */
data class PositionAggregationOnChartEvent(
    private val state: Boolean,
    private val symbol: String,
    private val equity: String,
    private val currency: String
) : DataEvent(
    FullStoryActions.INSTRUMENT_CHART_AGGREGATION_POSITION.actionName,
    mapOf(
        FullStoryActionFields.FIELD_STATE.fieldName to state.toString(),
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName to equity,
        FullStoryActionFields.FIELD_CURRENCY.fieldName to currency,
        FullStoryActionFields.FIELD_SOURCE.fieldName to FullStoryActionFiledValues.CHART.value
    )
)
