/*
 * Reads serverTransId from a threeD object as a string, or null when the object or the field is
 * missing.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject

internal class ServerTransIdProvider(
    private val nullableThreeD: JsonObject?
) : () -> String? {

    override fun invoke(): String? {
        return nullableThreeD?.get("serverTransId")?.asString
    }
}
