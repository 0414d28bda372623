/*
 * Lists the time ranges a filter can offer, each with a numeric value and a string resource for
 * its label. FilterTimeItem keeps the value as its type, and SelectAction carries it as its
 * payload.
 */
package ua.ralnorex.cosmos.ui.filter

import com.ralmetro.android.R

enum class FilterTime(val value: Long, val resId: Int) {
    ALL_THE_TIME(0, R.string.Aa0),
    TODAY(1, R.string.Ga0),
    YESTERDAY(2, R.string.Ia0),
    THIS_WEEK(3, R.string.Fa0),
    LAST_WEEK(4, R.string.Ba0),
    THIS_MONTH(5, R.string.Q0),
    LAST_MONTH(6, R.string.L0),
    THIS_QUARTER(7, R.string.R0),
    LAST_QUARTER(8, R.string.M0),
    THIS_YEAR(9, R.string.S0),
    LAST_YEAR(10, R.string.N0),
    CUSTOM_PERIOD(11, R.string.J0),
    RECENT_AND_NEXT(12, R.string.Ea0),
    TOMORROW(13, R.string.Ha0),
    NEXT_WEEK(14, R.string.Da0),
    NEXT_MONTH(15, R.string.Ca0),
    LAST_1_WEEK(16, R.string.Ix),
    LAST_1_MONTH(17, R.string.Hx),
    LAST_3_MONTH(18, R.string.Kx),
    LAST_1_YEAR(19, R.string.Jx)
}
