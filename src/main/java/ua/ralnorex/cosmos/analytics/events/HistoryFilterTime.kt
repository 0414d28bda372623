package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_FROM
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_TO
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TAB
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TIME_PERIOD
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * Both custom-period dates are always sent, even when timePeriod is not a custom range. They are
 * non-null, so callers must pass some string when they are unused.
 */
data class HistoryFilterTime(
    val tab: String,
    val timePeriod: String,
    val customPeriodDateFrom: String,
    val customPeriodDateTo: String
) : DataEvent(
    eventName = FullStoryActions.HISTORY_FILTER_TIME.getActionName(),
    data = mapOf(
        FIELD_TAB.getFieldName() to tab,
        FIELD_TIME_PERIOD.getFieldName() to timePeriod,
        FIELD_CUSTOM_PERIOD_DATE_FROM.getFieldName() to customPeriodDateFrom,
        FIELD_CUSTOM_PERIOD_DATE_TO.getFieldName() to customPeriodDateTo
    )
)
