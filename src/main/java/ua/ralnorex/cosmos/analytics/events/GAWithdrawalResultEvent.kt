/*
 * Reports R.string.se on success and R.string.pe on failure.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

data class GAWithdrawalResultEvent(private val isSuccess: Boolean) : GAEvent(screenName = null, nameRes = if (isSuccess) R.string.se else R.string.pe)
