/*
 * Copies the fields needed for 3D verification from an init-payment JSON object into a
 * Verify3dInput, then serializes that input back to a JSON object with Gson.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.Verify3dInput

class InitPaymentInputToVerify3dInputMapper : Mapper<JsonObject, JsonObject> {

    fun map(source: JsonObject): JsonObject {

        // Each read is wrapped in invokeOrNull, so a missing or non-string field becomes null
        // instead of throwing. An amount given as the number 10 still reads as "10".
        val input = Verify3dInput(
            clientRequestId = invokeOrNull { source.get("clientRequestId").asString },
            sessionToken = invokeOrNull { source.get("sessionToken").asString },
            userTokenId = invokeOrNull { source.get("userTokenId").asString },
            merchantId = invokeOrNull { source.get("merchantId").asString },
            merchantSiteId = invokeOrNull { source.get("merchantSiteId").asString },
            amount = invokeOrNull { source.get("amount").asString },
            currency = invokeOrNull { source.get("currency").asString },
            paymentOption = invokeOrNull { source.get("paymentOption").asJsonObject },
        )

        return Gson().toJsonTree(input).asJsonObject
    }
}
