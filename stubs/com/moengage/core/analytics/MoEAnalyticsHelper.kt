// Stand-in for the MoEngage SDK's com.moengage.core.analytics.MoEAnalyticsHelper: analytics, so
// events and user attributes are sent nowhere.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

/**
 * All methods are empty here; the MoEngage SDK records the event or attribute.
 */
object MoEAnalyticsHelper {

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
    }

    fun trackEvent(context: Context, eventName: String, properties: Properties, appId: String) {
    }

    fun setUniqueId(context: Context, uniqueId: String) {
    }

    fun setFirstName(context: Context, value: String) {
    }

    fun setLastName(context: Context, value: String) {
    }

    fun setEmailId(context: Context, value: String) {
    }

    fun setMobileNumber(context: Context, value: String) {
    }

    fun setUserAttribute(context: Context, name: String, value: Any) {
    }
}
