/*
 * Supplies a shared Json configuration and turns any value into a JsonElement. Strings wrapped in
 * braces or brackets are parsed as JSON, and everything else is wrapped as a primitive.
 */
package com.moengage.core.internal.utils

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal val json = Json {
    isLenient = true
    encodeDefaults = false
}

internal fun Any.toJsonElement(): JsonElement {
    return try {
        when {
            this is String -> {
                if (startsWith("{") && endsWith("}")) {
                    Json.parseToJsonElement(this)
                } else if (startsWith("[") && endsWith("]")) {
                    Json.parseToJsonElement(this)
                } else {
                    JsonPrimitive(this)
                }
            }
            this is Number -> JsonPrimitive(this)
            this is Boolean -> JsonPrimitive(this)
            else -> JsonPrimitive(this.toString())
        }
    } catch (e: Throwable) {
        // Any parse failure falls back to a string primitive, so "{x}" becomes the plain string
        // "{x}".
        JsonPrimitive(this.toString())
    }
}
