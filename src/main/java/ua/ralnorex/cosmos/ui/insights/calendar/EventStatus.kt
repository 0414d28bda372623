/*
 * Gives each event status a colour resource; only LAST_PAST differs, while PAST and FUTURE share
 * one.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.annotation.ColorRes

import com.ralmetro.android.R

 enum class EventStatus(@ColorRes val colorRes: Int) {
    PAST(R.color.event_status_default),
    LAST_PAST(R.color.event_status_last_past),
    FUTURE(R.color.event_status_default)
}
