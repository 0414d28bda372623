/*
 * Records an order being closed from the instrument chart, passing symbol, account equity and
 * currency unchanged and fixing the source to the chart value.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * All three values are required, and the source entry is the same for every instance.
 */
internal data class CloseOrderOnChartEvent(
    private val symbol: String,
    private val equity: String,
    private val currency: String
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_CHART_CLOSE_ORDER.actionName,
    params = mapOf(
        FullStoryActionFields.FIELD_SYMBOL.fieldName to symbol,
        FullStoryActionFields.FIELD_ACCOUNT_EQUITY.fieldName to equity,
        FullStoryActionFields.FIELD_CURRENCY.fieldName to currency,
        FullStoryActionFields.FIELD_SOURCE.fieldName to FullStoryActionFiledValues.CHART.value
    )
)
