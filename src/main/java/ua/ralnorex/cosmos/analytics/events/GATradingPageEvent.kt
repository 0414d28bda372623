/*
 * Maps filter 0 to R.string.ne and 1 to R.string.me; any other value, negatives included, falls
 * back to R.string.ke.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

data class GATradingPageEvent(private val filter: Int) : GAEvent(
    screenName = null,
    nameRes = when (filter) {
        0 -> R.string.ne
        1 -> R.string.me
        else -> R.string.ke
    }
)
