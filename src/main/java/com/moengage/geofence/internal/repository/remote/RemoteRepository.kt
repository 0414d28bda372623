/*
 * Contract for the geofence server calls. Reporting a hit yields a success flag and fetching
 * yields campaign data, each wrapped in a NetworkResult.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest

internal interface RemoteRepository {

    fun sendGeofenceHit(geofenceHitRequest: GeofenceHitRequest): NetworkResult<Boolean>

    fun fetchGeofences(geofenceFetchRequest: GeofenceFetchRequest): NetworkResult<CampaignData>

}
