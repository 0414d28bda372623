/*
 * Shared helpers that decode JSON elements into model objects while ignoring unknown keys, and
 * fold string case for comparisons.
 */
package com.moengage.condition.evaluator.internal

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal fun decodeJsonElement(serializer: KSerializer<*>, value: JsonElement) = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
}.decodeFromJsonElement(serializer, value)

internal fun String.normalizeCase(isCaseSensitive: Boolean): String {
    // Locale.ROOT keeps lowercasing independent of the device locale.
    return if (isCaseSensitive) this else lowercase(Locale.ROOT)
}
