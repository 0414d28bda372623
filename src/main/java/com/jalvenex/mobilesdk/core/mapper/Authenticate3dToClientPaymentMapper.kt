/*
 * Serializes an NVPayment to JSON with Gson, adds a fixed webMasterId and removes countryCode,
 * amount and currency before returning the object.
 */
package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.NVPayment

class Authenticate3dToClientPaymentMapper : Mapper<NVPayment, JsonObject> {

    fun map(source: NVPayment): JsonObject {

        return with(Gson().toJsonTree(source).asJsonObject) {

            addProperty("webMasterId", "sdk_android_ver1.4.2")
            remove("countryCode")
            remove("amount")
            remove("currency")

            this
        }
    }
}
