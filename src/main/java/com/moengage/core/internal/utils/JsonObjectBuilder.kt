/*
 * Collects JSON members into a mutable map seeded from an optional initial map, and wraps that map
 * in a JsonObject on build. Every add method goes through putValue and returns the builder for
 * chaining, and a repeated key replaces the earlier value.
 */
package com.moengage.core.internal.utils

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder(content: Map<String, JsonElement> = emptyMap()) {

    private val content = content.toMutableMap()

    private fun putValue(key: String, value: JsonElement) {
        // Keys that are empty or only whitespace are dropped silently; the calling add method
        // still returns the builder.
        if (key.isBlank()) return
        content[key] = value
    }

    fun build(): JsonObject {
        return JsonObject(content)
    }

    fun addElement(key: String, value: JsonElement): JsonObjectBuilder {
        putValue(key, value)
        return this
    }

    fun addBoolean(key: String, value: Boolean): JsonObjectBuilder {
        putValue(key, value.toJsonElement())
        return this
    }

    fun addInt(key: String, value: Int): JsonObjectBuilder {
        putValue(key, value.toJsonElement())
        return this
    }

    fun addArray(key: String, value: JsonArray): JsonObjectBuilder {
        putValue(key, value)
        return this
    }

    fun addString(key: String, value: String): JsonObjectBuilder {
        putValue(key, value.toJsonElement())
        return this
    }
}
