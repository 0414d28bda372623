/*
 * Singleton event carrying R.string.re as nameRes, screenName null.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GAWithdrawalMethodEvent : GAEvent(screenName = null, nameRes = R.string.re)
