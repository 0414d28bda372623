/*
 * Builds a JsonObject with no entries from an empty JsonObjectBuilder.
 */
package com.moengage.core.internal.utils

import kotlinx.serialization.json.JsonObject

internal fun buildEmptyJsonObject(): JsonObject = JsonObjectBuilder().build()
