/*
 * Marks the start of opening the advanced chart from instrument details, optionally noting the
 * chart aggregation period.
 */
package ua.ralnorex.cosmos.analytics.events

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import ua.ralnorex.cosmos.utils.events.chartPeriodEventName
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsAdvancedChartOpenStartEvent(
    private val period: ChartAggregationPeriodEnum? = null
) : DataEvent(
    FullStoryActions.INSTRUMENT_DETAILS_ADVANCED_CHART_OPEN_START.actionName,
    buildMap {
        /**
         * The period enum is turned into its event text by chartPeriodEventName, and when no
         * period is given the map stays empty.
         */
        period?.let {
            put(FullStoryActionFields.FIELD_PERIOD.fieldName, chartPeriodEventName(it))
        }
    }
)
