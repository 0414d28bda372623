/*
 * Singleton event that always reports R.string.fe, no screenName.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GAPhoneVerificationSmsSentEvent : GAEvent(screenName = null, nameRes = R.string.fe)
