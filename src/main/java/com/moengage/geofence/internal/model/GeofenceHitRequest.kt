package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest

/**
 * Request for the Geofence Hit api call, carrying its payload
 */
internal class GeofenceHitRequest(
    request: BaseRequest,
    val payload: GeofenceHitPayload,
    shouldCloseConnectionAfterRequest: Boolean,
) : BaseRequest(
    request,
    shouldCloseConnectionAfterRequest,
)
