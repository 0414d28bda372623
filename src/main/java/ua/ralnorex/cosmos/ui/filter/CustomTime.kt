/*
 * Holds a period in milliseconds plus optional calendar selection bounds.
 */
package ua.ralnorex.cosmos.ui.filter

data class CustomTime(
    val start: Long,
    val end: Long,
    val minValidCalendarTime: Long? = null,
    val maxValidCalendarTime: Long? = null
)
