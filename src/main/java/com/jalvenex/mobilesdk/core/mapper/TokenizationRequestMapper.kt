/*
 * Builds a tokenization request that holds the session token and, when available, the card data
 * serialized with Gson.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.NVPayment

class TokenizationRequestMapper : Mapper<NVPayment, JsonObject> {

    fun map(source: NVPayment): JsonObject {

        val request = JsonObject()

        request.addProperty("sessionToken", source.sessionToken)

        // Top-level cardData takes priority over paymentOption.card. With neither present, the
        // request holds only sessionToken.
        val cardData = source.cardData ?: source.paymentOption?.card

        cardData?.let {

            request.add("cardData", Gson().toJsonTree(it))
        }

        return request
    }
}
