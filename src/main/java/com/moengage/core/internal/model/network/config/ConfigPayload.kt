package com.moengage.core.internal.model.network.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Payload of the SDK config api request.
 *
 * @property queryParams Query parameters sent to the Config API.
 * @property meta Meta information about the request.
 */
@Serializable
data class ConfigPayload(
    @SerialName("query_params") val queryParams: JsonObject,
    val meta: ConfigMeta? = null,
)
