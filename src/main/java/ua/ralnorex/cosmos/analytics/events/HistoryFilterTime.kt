/*
 * Builds the analytics event for choosing a time period in the history filter. The tab, the period
 * and both custom-range dates are sent as one four-entry string map.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_FROM
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_TO
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TIME_PERIOD
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * All four values are non-null and are always put into the map, so both dates are sent whatever
 * period is chosen.
 */
data class HistoryFilterTime(
    val tab: String,
    val timePeriod: String,
    val customPeriodDateFrom: String,
    val customPeriodDateTo: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_TIME.actionName,
    params = mapOf(
        FIELD_TAB.fieldName to tab,
        FIELD_TIME_PERIOD.fieldName to timePeriod,
        FIELD_CUSTOM_PERIOD_DATE_FROM.fieldName to customPeriodDateFrom,
        FIELD_CUSTOM_PERIOD_DATE_TO.fieldName to customPeriodDateTo
    )
)
