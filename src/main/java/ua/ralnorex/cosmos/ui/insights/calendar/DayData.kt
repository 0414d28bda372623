/*
 * Pairs a millisecond time value with a language string for one day.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

data class DayData(
    val timeMillis: Long,
    val lang: String
)
