/*
 * Holds client geofence-hit listeners per instance; as a set, it keeps one copy of a duplicate
 * listener.
 */
package com.moengage.geofence.internal

import com.moengage.geofence.listener.OnGeofenceHitListener

internal class GeofenceCache {
    val geofences = mutableSetOf<OnGeofenceHitListener>()
}
