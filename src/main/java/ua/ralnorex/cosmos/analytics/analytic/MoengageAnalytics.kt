/*
 * Forwards events, user identity and profile fields to MoEngage, passing the application as
 * context to each SDK call.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import ua.ralnorex.cosmos.analytics.events.StandardUserData

/**
 * Wrapper for Moengage Analytics
 * */
class MoengageAnalytics(private val app: CosmosApplication) {

    /**
     * A null map still sends the event, with an empty Properties object.
     */
    fun trackMoengageEvent(eventName: String, eventProperties: Map<String, String>?) {
        val properties = Properties().apply {
            eventProperties?.forEach {
                addAttribute(it.key, it.value)
            }
        }

        MoEAnalyticsHelper.trackEvent(app, eventName, properties)
    }

    /**
     * Identity goes through the app's moengageManager rather than the helper.
     */
    fun setMoengageUserId(userId: String) {
        app.moengageManager.identifyUser(userId)
    }

    /**
     * Each field is sent only when non-null, so a null field makes no call for that attribute.
     */
    fun setMoengageUserData(data: StandardUserData) {
        data.firstName?.let { MoEAnalyticsHelper.setFirstName(app, it) }
        data.lastName?.let { MoEAnalyticsHelper.setLastName(app, it) }
        data.email?.let { MoEAnalyticsHelper.setEmailId(app, it) }
        data.phone?.let { MoEAnalyticsHelper.setMobileNumber(app, it) }
    }

    fun setMoengageAttribute(key: String, value: Any) {
        MoEAnalyticsHelper.setUserAttribute(app, key, value)
    }
}
