/*
 * AppsFlyer deposit-success event named by a string resource, with amount as custom value.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

data class AppsFlyerDepositSuccessEvent(private val amount: String = "") :
    AppsFlyerEvent(
        eventName = null,
        eventRes = R.string.P4,
        customValue = amount,
    )
