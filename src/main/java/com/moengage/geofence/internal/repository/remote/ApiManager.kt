/*
 * Sends the two geofence network calls: fetching fences and reporting a fence hit. Each call
 * builds a POST to a path under the instance's base URL. It adds the common parameters and
 * interceptor handlers through setupRequestWithCommonParams, encodes the request payload as the
 * JSON body, and runs the request synchronously with RestClient. Neither method throws. Any
 * Throwable raised while building or executing is logged and becomes a ResponseFailure, so callers
 * get a NetworkResponse to parse in every case.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestHandler
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.getBaseUrlBuilder
import com.moengage.core.internal.utils.jsonUtils
import com.moengage.core.internal.utils.setupRequestWithCommonParams
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, RequestHandler>
) {

    private val tag = "Geofence_5.1.0_ApiManager"

    fun fetchGeofence(request: GeofenceFetchRequest): NetworkResponse {
        try {
            val url = getBaseUrlBuilder(sdkInstance)
                .appendEncodedPath("v1/geoFences").build()
            val networkRequest = setupRequestWithCommonParams(
                url,
                RequestType.POST,
                sdkInstance,
                request.appId,
                interceptorRequestHandlers
            ).apply {
                // The cast requires the payload to encode to a JSON object. Any other shape
                // throws, and the catch below turns that into a failure response.
                body(jsonUtils.encodeToJsonElement(request.payload) as JsonObject)
            }.build()
            return RestClient(networkRequest, sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1, t = t,
                messageBuilder = { "$tag fetchGeofence() : " }
            )
        }
        // Reached only after the catch has logged the error, with code -100 and an empty body.
        return ResponseFailure(-100, "")
    }

    fun geofenceHit(request: GeofenceHitRequest): NetworkResponse {
        try {
            val url = getBaseUrlBuilder(sdkInstance)
                .appendEncodedPath("v1/geoFenceHit").build()
            val networkRequest = setupRequestWithCommonParams(
                url,
                RequestType.POST,
                sdkInstance,
                request.appId,
                interceptorRequestHandlers
            ).apply {
                body(jsonUtils.encodeToJsonElement(request.payload) as JsonObject)
                // Unlike the fetch call, the hit call also sets the content type taken from the
                // request.
                contentType(request.contentType)
            }.build()
            return RestClient(networkRequest, sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1, t = t,
                messageBuilder = { "$tag geofenceHit() : " }
            )
        }
        return ResponseFailure(-100, "")
    }

}
