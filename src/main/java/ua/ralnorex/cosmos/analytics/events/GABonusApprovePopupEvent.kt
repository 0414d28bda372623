/*
 * Singleton event that always reports R.string.Kd with no screenName.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object GABonusApprovePopupEvent : GAEvent(screenName = null, nameRes = R.string.Kd)
