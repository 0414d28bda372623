package ua.gartevan.cosmos.utils

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The month is zero-based, as Calendar.MONTH expects: 0 is January. Out-of-range days roll into
 * the next month because Calendar is lenient by default. The result is 23:59:00 in the default
 * time zone. Milliseconds are not reset, so they carry over from the current clock.
 */
fun toEndOfDayMillis(year: Int, month: Int, dayOfMonth: Int): Long {
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

/**
 * Keeps the date of timeInMillis in the default zone and moves the time to 23:59:00. Milliseconds
 * stay as in the input.
 */
fun toEndOfDayMillisOf(timeInMillis: Long): Long {
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = timeInMillis
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

/**
 * This adds a fixed 86,400,000 ms rather than a calendar day, so across a daylight-saving change
 * the result lands an hour off 23:59.
 */
fun toEndOfNextDayMillis(timeInMillis: Long = System.currentTimeMillis()): Long =
    toEndOfDayMillisOf(timeInMillis) + TimeUnit.DAYS.toMillis(1L)

/**
 * The expiry a GTD order starts with when no date is set: the end of the next day, the same date
 * the date picker preselects.
 */
fun defaultGttMillis(): Long = toEndOfNextDayMillis()
