/*
 * Reads v2supported from a threeD object, giving null when the object or the field is missing.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject

internal class NullableThreeDV2SupportedProvider(
    private val nullableThreeD: JsonObject?
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return nullableThreeD?.get("v2supported")?.asBoolean
    }
}
