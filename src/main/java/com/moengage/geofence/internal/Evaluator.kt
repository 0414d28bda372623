package com.moengage.geofence.internal

import android.Manifest
import android.content.Context
import android.os.Build
import com.moengage.core.internal.utils.hasPermission

/**
 * Decides whether geofences can be used, based on the location permission the platform requires.
 */
internal class Evaluator {
    /**
     * Checks for location permission, the permission to check depends on the Android version
     * of the device.
     *
     * @return `true` if the permission is available, `false` otherwise.
     */
    fun hasLocationPermission(context: Context): Boolean {
        // From Android Q, geofence events are delivered while the app is in the background, so
        // background location is required.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Q there is no separate background permission, so fine location is enough.
            hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
