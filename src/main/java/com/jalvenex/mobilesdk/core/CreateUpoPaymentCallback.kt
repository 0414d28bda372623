/*
 * Completes a UPO create-payment request. A body is mapped through
 * ClientPaymentResultToGenericOutput into an NVCreatePaymentOutput, and null is passed when there
 * is no body or the call fails. Both paths first reset the source application and push it to the
 * shared ApiClient.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.mapper.ClientPaymentResultToGenericOutput
import com.jalvenex.mobilesdk.core.model.NVCreatePaymentOutput
import com.jalvenex.mobilesdk.core.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateUpoPaymentCallback(
    private val function: (NVCreatePaymentOutput?) -> Unit,
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Jalvenex.debugInfo?.append("createUPOPayment.onFailure, ")
        // The reset happens before function runs, so any request started from it already uses this
        // source value.
        Jalvenex.sourceApplication = "NATIVE_SDK_ANDROID_DIRECT"
        ApiClient.instance.setSourceApplication(Jalvenex.sourceApplication)
        function(null)
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        Jalvenex.debugInfo?.append("createUPOPayment.onResponse, ")
        Jalvenex.sourceApplication = "NATIVE_SDK_ANDROID_DIRECT"
        ApiClient.instance.setSourceApplication(Jalvenex.sourceApplication)
        response.body()?.let {
            // The mapper receives an empty data map with isCreatePayment set to true, and its
            // result is cast to NVCreatePaymentOutput.
            function(ClientPaymentResultToGenericOutput(
                data = mapOf(),
                isCreatePayment = true
            ).map(it) as NVCreatePaymentOutput)
        } ?: function(null)
    }

}
