/*
 * Describes a chart time interval choice on instrument details as a DataEvent, turning the
 * aggregation period into an event label through chartPeriodEventName.
 */
package ua.ralnorex.cosmos.analytics.events

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import ua.ralnorex.cosmos.utils.events.chartPeriodEventName
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsChartTimeIntervalEvent(
    private val period: ChartAggregationPeriodEnum?,
    private val symbol: String
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_CHART_TIME_INTERVAL.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Both puts sit inside this block, so a null period yields an empty map and the symbol is
         * dropped too.
         */
        period?.let {
            put(key = FullStoryActionFields.FIELD_CLICK_ON.fieldName, value = chartPeriodEventName(it))
            put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol)
        }
    }
)
