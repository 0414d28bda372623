package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject

internal class CardTokenizationV2Supported(
    private val res: JsonObject
) : () -> Boolean? {

    /**
     * Returns null when any level of the path is missing. asJsonObject and asBoolean throw on a
     * mismatched type, so the caller runs this through Jalvenex.tryOrNull.
     */
    override fun invoke(): Boolean? {
        return ((res["paymentOption"] as? JsonObject)
            ?.get("card") as? JsonObject)
            ?.get("threeD")?.asJsonObject
            ?.get("v2supported")?.asBoolean
    }
}
