/*
 * Singleton event fixed to R.string.Md as nameRes, screenName null.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GACancelOrderEvent : GAEvent(screenName = null, nameRes = R.string.Md)
