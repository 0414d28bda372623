/*
 * Gives callers Braze-named entry points for switching the user, setting profile data or single
 * attributes, and logging events with optional properties.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.events.StandardUserData

/**
 * Wrapper for Braze Analytics; its calls do nothing.
 * */
class BrazeAnalytics(private val app: CosmosApplication) {

    fun changeBrazeUser(userIdentity: String) {
    }

    fun setBrazeUserData(data: StandardUserData) {
    }

    fun logBrazeEvent(eventName: String?, eventProperties: Map<String, String>?) {
    }

    fun setBrazeAttribute(key: String, value: Any) {
    }
}
