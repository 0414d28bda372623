/*
 * Combines the remote config of every SDK instance into two push-amp answers: the longest
 * configured sync interval, and whether push-amp may run at all.
 */
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

internal fun maxLastSyncTime(sdkInstances: Map<String, SdkInstance>): Long {
    // Starts at zero, so an empty map returns 0; intervals of 900 and 3600 return 3600.
    var maxTime = 0L
    sdkInstances.values.forEach {
        maxTime = maxOf(maxTime, it.remoteConfig.pushConfig.pushAmpSyncInterval)
    }
    return maxTime
}

internal fun isPushAmpEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean {
    val isDataTrackingEnabled = CoreUtils.isDataTrackingEnabled(context, sdkInstances)
    val isPushAmpEnabled = sdkInstances.values.any {
        it.remoteConfig.moduleStatus.isPushAmpEnabled
    }
    // Both checks must hold; with an empty map, any() is false, so this returns false.
    return isDataTrackingEnabled && isPushAmpEnabled
}
