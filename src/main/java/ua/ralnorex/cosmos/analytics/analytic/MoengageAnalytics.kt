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
     * A null property map still sends the event, with empty properties.
     */
    fun trackMoengageEvent(eventName: String, eventProperties: Map<String, String>?) {
        val properties = Properties().apply {
            eventProperties?.forEach {
                e(it.key, it.value)
            }
        }

        MoEAnalyticsHelper.trackEvent(app, eventName, properties)
    }

    fun setMoengageUserId(userId: String) {
        app.moengageManager.setUserId(userId)
    }

    /**
     * Null fields are skipped, so no call is made for them.
     */
    fun setMoengageUserData(data: StandardUserData) {
        data.firstName?.let { MoEAnalyticsHelper.m(app, it) }
        data.lastName?.let { MoEAnalyticsHelper.p(app, it) }
        data.email?.let { MoEAnalyticsHelper.k(app, it) }
        data.phone?.let { MoEAnalyticsHelper.t(app, it) }
    }

    fun setMoengageAttribute(key: String, value: Any) {
        MoEAnalyticsHelper.z(app, key, value)
    }
}
