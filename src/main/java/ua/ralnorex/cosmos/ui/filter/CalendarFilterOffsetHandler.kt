/*
 * Computes millisecond bounds for a time filter with a Calendar in the app's resolved time zone.
 * getFilterBound moves two calendars, start and end, to the first and last day of the period. It
 * then sets only the requested one to 00:00:00.000 or 23:59:59.999 of its day. getFilterItemStart,
 * getFilterTime and getFilterStart wrap it for a FilterTimeItem, a nullable item and a 0 default.
 * A custom period skips the calendar and returns the item's own bounds.
 */
package ua.ralnorex.cosmos.ui.filter

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.Calendar
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

/**
 * Turns a time filter into the bounds of its period, in milliseconds. Day, week, month, quarter
 * and year boundaries follow the app's resolved time zone, so the server sees the same period as
 * the user.
 */
class CalendarFilterOffsetHandler(private val application: CosmosApplication) {

    /**
     * A custom period carries its own bounds; any other item is resolved from its FilterTime.
     * Null when the item has no bound, as for all the time.
     */
    internal fun getFilterItemStart(item: FilterTimeItem, period: PERIOD): Long? {
        // Must be checked before the lookup, because getFilterBound returns null for
        // CUSTOM_PERIOD.
        if (item.type == FilterTime.CUSTOM_PERIOD.value) {
            return if (period == PERIOD.START) item.start else item.end
        }
        // A type value that matches no FilterTime gives null rather than a failure.
        val filterTime = FilterTime.entries.firstOrNull { it.value == item.type } ?: return null
        return getFilterBound(filterTime, period)
    }

    /**
     * 0 when the period has no bound.
     */
    internal fun getFilterStart(filterTime: FilterTime, period: PERIOD): Long =
        getFilterBound(filterTime, period) ?: 0L

    /**
     * Null for no item or an item with no bound.
     */
    internal fun getFilterTime(item: FilterTimeItem?, period: PERIOD): Long? =
        item?.let { getFilterItemStart(it, period) }

    /**
     * A fresh instance set to the current moment on each call, so every bound is relative to when
     * it is asked for.
     */
    private fun calendar(): Calendar = Calendar.getInstance(resolveCurrentTimeZone(application))

    /**
     * The first day of the week comes from the calendar's locale.
     */
    private fun getFilterBound(filterTime: FilterTime, period: PERIOD): Long? {
        // Both calendars start at now; both are shifted, but only the side named by period is
        // returned.
        val start = calendar()
        val end = calendar()
        when (filterTime) {
            FilterTime.ALL_THE_TIME, FilterTime.CUSTOM_PERIOD -> return null
            FilterTime.TODAY -> Unit
            FilterTime.YESTERDAY -> {
                start.add(Calendar.DAY_OF_YEAR, -1)
                end.add(Calendar.DAY_OF_YEAR, -1)
            }
            FilterTime.TOMORROW -> {
                start.add(Calendar.DAY_OF_YEAR, 1)
                end.add(Calendar.DAY_OF_YEAR, 1)
            }
            FilterTime.THIS_WEEK -> {
                // Moves to the locale's first day of the current week. With Monday as first day
                // and today a Thursday, start becomes this Monday and end that Monday plus 6, the
                // Sunday.
                start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.DAY_OF_YEAR, 6)
            }
            FilterTime.LAST_WEEK -> {
                start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
                start.add(Calendar.WEEK_OF_YEAR, -1)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.DAY_OF_YEAR, 6)
            }
            FilterTime.NEXT_WEEK -> {
                start.set(Calendar.DAY_OF_WEEK, start.firstDayOfWeek)
                start.add(Calendar.WEEK_OF_YEAR, 1)
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.DAY_OF_YEAR, 6)
            }
            FilterTime.THIS_MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                // Last day of the current month, for example 29 in February 2024.
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            FilterTime.LAST_MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                // The day is set to 1 before stepping the month, so start is the first of the
                // previous month from any current day, even the 31st.
                start.add(Calendar.MONTH, -1)
                end.timeInMillis = start.timeInMillis
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            FilterTime.NEXT_MONTH -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                start.add(Calendar.MONTH, 1)
                end.timeInMillis = start.timeInMillis
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            FilterTime.THIS_QUARTER, FilterTime.LAST_QUARTER -> {
                start.set(Calendar.DAY_OF_MONTH, 1)
                // Quarter start by integer division of the 0-based month: August is 7, 7/3*3 = 6,
                // July; end is July plus 2 months, September, day 30. LAST_QUARTER then gives
                // April 1 to June 30, and in January it steps back to October of the previous
                // year.
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3)
                if (filterTime == FilterTime.LAST_QUARTER) {
                    start.add(Calendar.MONTH, -3)
                }
                end.timeInMillis = start.timeInMillis
                end.add(Calendar.MONTH, 2)
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            FilterTime.THIS_YEAR -> {
                start.set(Calendar.DAY_OF_YEAR, 1)
                end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR))
            }
            FilterTime.LAST_YEAR -> {
                // The year is stepped first, then the first day of that year is taken; end gets
                // that year's last day, 365 or 366.
                start.add(Calendar.YEAR, -1)
                start.set(Calendar.DAY_OF_YEAR, 1)
                end.timeInMillis = start.timeInMillis
                end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR))
            }
            FilterTime.RECENT_AND_NEXT -> {
                // Spans from the start of yesterday to the end of tomorrow.
                start.add(Calendar.DAY_OF_YEAR, -1)
                end.add(Calendar.DAY_OF_YEAR, 1)
            }
            // The rolling ranges move only start back; end stays today, so they run up to the end
            // of the current day.
            FilterTime.LAST_1_WEEK -> start.add(Calendar.WEEK_OF_YEAR, -1)
            FilterTime.LAST_1_MONTH -> start.add(Calendar.MONTH, -1)
            FilterTime.LAST_3_MONTH -> start.add(Calendar.MONTH, -3)
            FilterTime.LAST_1_YEAR -> start.add(Calendar.YEAR, -1)
        }
        // The time of day is set after all day shifts, so those shifts work from the current
        // moment.
        return if (period == PERIOD.START) {
            start.setStartOfDay()
            start.timeInMillis
        } else {
            end.setEndOfDay()
            end.timeInMillis
        }
    }
}

/**
 * Changes the receiver in place and keeps its date; used for every lower bound.
 */
fun Calendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Changes the receiver in place; 999 ms makes the value the last millisecond of the day, an
 * inclusive upper bound.
 */
fun Calendar.setEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}
