/*
 * Remembers in a private shared-preferences file which event names were already tracked for each
 * customer, so callers can check notContainsEvent and then call trackEvent to act once per
 * customer.
 */
package com.fenvetro.dxmarket.client.ui.generic.event

import android.content.Context

import com.fenvetro.dxmobile.cosmos.CosmosApplication

class EventSharedPreferencesManager(app: CosmosApplication) {
    companion object {
        const val EVENT_SHARED_PREFS = "event_shared_prefs"
    }

    private val prefs = app.getSharedPreferences(EVENT_SHARED_PREFS, Context.MODE_PRIVATE)

    /**
     * Joins both parts with an underscore, e.g. "login" and "42" give "login_42".
     */
    private fun generateKey(eventName: String, customerId: String) = "${eventName}_${customerId}"

    /**
     * Only presence of the key counts; the stored boolean is never read.
     */
    fun notContainsEvent(eventName: String, customerId: String) = !prefs.contains(generateKey(eventName, customerId))

    fun trackEvent(eventName: String, customerId: String) {
        val editor = prefs.edit()
        editor.putBoolean(generateKey(eventName, customerId), true)
        editor.apply()
    }
}
