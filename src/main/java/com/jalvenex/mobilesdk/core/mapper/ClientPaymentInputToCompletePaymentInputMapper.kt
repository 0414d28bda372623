/*
 * Removes threeD from the card inside paymentOption and sets paymentOption back on the source,
 * which is changed in place and returned.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.JsonObject

class ClientPaymentInputToCompletePaymentInputMapper : Mapper<JsonObject, JsonObject> {

    fun map(source: JsonObject): JsonObject {

        // The source must hold a paymentOption object, but card inside it is optional.
        val paymentOption = source.get("paymentOption").asJsonObject

        val card = paymentOption?.get("card")?.asJsonObject

        if (card != null) {
            card.remove("threeD")

            paymentOption.remove("card")
            paymentOption.add("card", card)
        }

        source.remove("paymentOption")
        source.add("paymentOption", paymentOption)

        return source
    }
}
