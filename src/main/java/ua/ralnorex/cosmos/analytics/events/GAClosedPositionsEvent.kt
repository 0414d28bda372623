/*
 * Singleton event carrying R.string.Hd as nameRes and no screenName.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GAClosedPositionsEvent : GAEvent(screenName = null, nameRes = R.string.Hd)
