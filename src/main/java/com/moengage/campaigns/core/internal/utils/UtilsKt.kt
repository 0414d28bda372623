/*
 * Builds campaign identifiers from the core SDK's unique ID and user attributes, and separately
 * reports whether a spoken-feedback accessibility service is on. Neither function changes any
 * state.
 */
package com.moengage.campaigns.core.internal.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.moengage.campaigns.core.model.Identifiers
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

fun buildIdentifiers(context: Context, sdkInstance: SdkInstance): Identifiers? {
    val uniqueId = CoreInternalHelper.getUniqueId(context, sdkInstance)
    val userInfo = CoreInternalHelper.getUserAttributes(context, sdkInstance)
    // Returns null only when the ID is null and the attributes are null or empty; for example, a
    // null ID with one attribute still yields Identifiers.
    return if (uniqueId != null || !userInfo.isNullOrEmpty()) {
        Identifiers(uid = uniqueId, userIdentities = userInfo)
    } else {
        null
    }
}

fun isTalkbackEnabled(context: Context): Boolean {
    try {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // A screen reader counts as active when an enabled service gives spoken feedback.
        val describedResult = accessibilityManager.isEnabled &&
            !accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty()

        return describedResult
    } catch (e: Throwable) {
        // Any failure, including a system service that is not an AccessibilityManager, is logged
        // here and falls through to false.
        Logger.print(1, e) { "CAMPAIGNS_CORE_1.3.0_Utils isTalkbackEnabled(): Error while checking screen reader status" }
    }
    return false
}
