/*
 * Named time-range choice with millisecond start, end and timeRange code.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

data class TimeRangeOption(
    val name: String,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val timeRange: Int
)
