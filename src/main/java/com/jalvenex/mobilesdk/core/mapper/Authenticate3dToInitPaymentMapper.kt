/*
 * Serializes an NVPayment with Gson, adds a fixed webMasterId and removes countryCode, amount,
 * currency, shippingAddress and userDetails. The result is smaller than the client-payment
 * mapper's output.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.NVPayment

class Authenticate3dToInitPaymentMapper : Mapper<NVPayment, JsonObject> {

    fun map(source: NVPayment): JsonObject {

        return with (Gson().toJsonTree(source).asJsonObject) {

            addProperty("webMasterId", "sdk_android_ver1.4.2")
            remove("countryCode")
            remove("amount")
            remove("currency")
            remove("shippingAddress")
            remove("userDetails")

            this
        }
    }
}
