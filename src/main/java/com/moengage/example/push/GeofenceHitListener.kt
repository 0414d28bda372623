/*
 * Logs each geofence-hit callback's data and returns false, so the controller still tracks the hit
 * unless another listener returns true.
 */
package com.moengage.example.push

import com.moengage.geofence.listener.OnGeofenceHitListener
import com.moengage.geofence.model.GeofenceData
import ua.gartevan.cosmos.utils.logDebug

class GeofenceHitListener : OnGeofenceHitListener {
    override fun geofenceHit(geofenceData: GeofenceData): Boolean {

        logDebug(this, "fifi moengage geofenceHit() Geofence hit callback received. Callback data: $geofenceData")
        return false
    }
}
