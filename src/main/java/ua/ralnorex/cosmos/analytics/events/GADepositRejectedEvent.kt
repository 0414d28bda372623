/*
 * Singleton event fixed to R.string.eH, with screenName left null.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GADepositRejectedEvent : GAEvent(screenName = null, nameRes = R.string.eH)
