/*
 * Each method adds request-specific keys to the request's default parameters, builds them, and
 * nests the result under a single "query_params" key of a new JSON object, which is what is
 * returned.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import org.json.JSONObject

class PayloadBuilder {

    fun buildHitPayload(request: GeofenceHitRequest): JSONObject {
        // geoIds, transitionType and push_id go in as strings; isForeground goes in as a boolean.
        val queryParamJson = request.defaultParams
            .putString("geoIds", request.geoIds)
            .putBoolean("isForeground", request.isForeground)
            .putString("transitionType", request.transitionType)
            .putString("push_id", request.pushId).build()
        return JSONObject().put("query_params", queryParamJson)
    }

    fun buildFetchPayload(request: GeofenceFetchRequest): JSONObject {
        // Coordinates are sent as strings through toString, so a latitude of 12.5 is sent as
        // "12.5".
        val queryParamJson = request.defaultParams.putString("lat", request.location.latitude.toString())
            .putString("lng", request.location.longitude.toString())
            .putBoolean("isForeground", request.isForeground).build()
        return JSONObject().put("query_params", queryParamJson)
    }
}
