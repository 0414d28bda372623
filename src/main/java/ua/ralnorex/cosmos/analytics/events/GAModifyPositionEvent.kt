/*
 * Singleton event carrying R.string.Yd as nameRes, screenName null.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GAModifyPositionEvent : GAEvent(screenName = null, nameRes = R.string.Yd)
