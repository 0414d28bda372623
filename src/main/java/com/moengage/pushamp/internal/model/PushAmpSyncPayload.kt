/*
 * Serializable request body that writes its query parameters as one JSON object under the key
 * query_params.
 */
package com.moengage.pushamp.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PushAmpSyncPayload internal constructor(
    @SerialName("query_params")
    val queryParams: JsonObject,
)
