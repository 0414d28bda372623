/*
 * Reports an applied calendar filter through DataEvent. The three country-group values are
 * optional and added only when non-null. Volatility, time period and both custom period dates are
 * always put, even when the strings are empty.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ALL_COUNTRIES
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ALL_EUROPE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ALL_G7
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_FROM
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CUSTOM_PERIOD_DATE_TO
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TIME_PERIOD
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_VOLATILITY
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.CALENDAR_FILTER_APPLY

@StabilityInferred(parameters = 1)
data class CalendarFilterApply(
    val allG7: String?,
    val allEurope: String?,
    val allCountries: String?,
    val volatility: String,
    val timePeriod: String,
    val customPeriodDateFrom: String,
    val customPeriodDateTo: String,

    ) : DataEvent(
    eventName = CALENDAR_FILTER_APPLY.actionName,
    params = LinkedHashMap<String, String>().apply {
        /**
         * The optional group entries come first in iteration. For example, if only allG7 is
         * non-null, the map holds allG7 followed by the four required entries.
         */
        allG7?.let { put(FIELD_ALL_G7.fieldName, it) }
        allEurope?.let { put(FIELD_ALL_EUROPE.fieldName, it) }
        allCountries?.let { put(FIELD_ALL_COUNTRIES.fieldName, it) }
        /**
         * These four puts run regardless of the other values, so both custom period dates are sent
         * whatever timePeriod holds.
         */
        put(FIELD_VOLATILITY.fieldName, volatility)
        put(FIELD_TIME_PERIOD.fieldName, timePeriod)
        put(FIELD_CUSTOM_PERIOD_DATE_FROM.fieldName, customPeriodDateFrom)
        put(FIELD_CUSTOM_PERIOD_DATE_TO.fieldName, customPeriodDateTo)
    },
)
