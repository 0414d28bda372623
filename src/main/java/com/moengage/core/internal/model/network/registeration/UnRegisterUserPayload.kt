/*
 * Serializable body of a user unregister call.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.data.DeviceMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * In JSON, queryParams is written as query_params and meta keeps its name.
 */
@Serializable
data class UnRegisterUserPayload(
    val meta: DeviceMeta,
    @SerialName("query_params") val queryParams: JsonObject,
)
