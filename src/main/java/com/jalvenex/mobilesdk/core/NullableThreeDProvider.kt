/*
 * Reads paymentOption.card.threeD from an init-payment response, returning null when either outer
 * level is absent or is not an object.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject

internal class NullableThreeDProvider(
    private val initPaymentOutput: JsonObject
) : () -> JsonObject? {

    override fun invoke(): JsonObject? {
        return ((initPaymentOutput["paymentOption"] as? JsonObject)
            ?.get("card") as? JsonObject)
            ?.get("threeD")
            ?.asJsonObject
    }
}
