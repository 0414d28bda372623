/*
 * Holds one message as a map from field names to JSON values, decoded with kotlinx serialization.
 */
package com.moengage.pushamp.internal.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MessageMap internal constructor(
    val data: Map<String, JsonElement>,
)
