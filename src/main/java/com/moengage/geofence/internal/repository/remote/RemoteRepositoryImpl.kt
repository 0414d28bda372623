/*
 * Links ApiManager to ResponseParser. Each method sends the request through the API manager, which
 * returns a NetworkResponse even when an exception occurs. It then passes that response to the
 * matching parser method, which maps it to a NetworkResult. Neither step throws, so both methods
 * return a result rather than failing.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.SdkInstance
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest

internal class RemoteRepositoryImpl(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager,
) : RemoteRepository {

    /**
     * One parser per repository, tied to the same SDK instance for logging.
     */
    private val responseParser = ResponseParser(sdkInstance)

    override fun sendGeofenceHit(geofenceHitRequest: GeofenceHitRequest): NetworkResult<Boolean> {
        val geofenceHitApiResponse = apiManager.geofenceHit(geofenceHitRequest)
        return responseParser.parseHitResponse(geofenceHitApiResponse)
    }

    override fun fetchGeofences(geofenceFetchRequest: GeofenceFetchRequest): NetworkResult<CampaignData> {
        val geofenceFetchApiResponse = apiManager.fetchGeofence(geofenceFetchRequest)
        return responseParser.parseFetchResponse(geofenceFetchApiResponse)
    }
}
