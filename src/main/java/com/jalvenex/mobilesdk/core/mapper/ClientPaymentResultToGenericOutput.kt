package com.jalvenex.mobilesdk.core.mapper

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.NVOutput

/**
 * Maps a payment response of the gateway (no 3-D Secure 2 step) to the SDK output; [data] adds or
 * replaces fields of the response first.
 */
class ClientPaymentResultToGenericOutput(
    private val data: Map<String, String?>,
    private val isCreatePayment: Boolean,
) : Mapper<JsonObject, NVOutput> {

    fun map(source: JsonObject): NVOutput =
        PaymentFrameResponseToGenericOutput(
            additions = data,
            isCreatePayment = isCreatePayment,
            isThreeD2 = false
        ).map(source)
}
