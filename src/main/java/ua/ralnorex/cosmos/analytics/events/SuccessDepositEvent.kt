/*
 * Singleton Facebook event for a successful deposit, identified by a string resource.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

object SuccessDepositEvent : FacebookEvent(
    eventRes = R.string.hx,
)
