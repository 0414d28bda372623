/*
 * Selected range state; timeRange starts at 1, custom dates at 0.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

data class TimeRangeSelectionState(
    val selectedOption: String = "",
    val customStartDate: Long = 0L,
    val customEndDate: Long = 0L,
    val timeRange: Int = 1
)
