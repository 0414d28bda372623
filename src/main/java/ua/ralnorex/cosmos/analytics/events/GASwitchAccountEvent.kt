/*
 * Reports R.string.ie for a demo account, otherwise R.string.je.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

data class GASwitchAccountEvent(private val isDemo: Boolean) : GAEvent(screenName = null, nameRes = if (isDemo) R.string.ie else R.string.je)
