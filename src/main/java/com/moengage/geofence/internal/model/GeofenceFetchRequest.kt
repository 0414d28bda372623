/*
 * Builds a network request from an existing base request together with the geofence fetch payload.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.internal.model.network.BaseRequest

internal class GeofenceFetchRequest(
    request: BaseRequest,
    val payload: GeofenceFetchPayload
) : BaseRequest(request)
