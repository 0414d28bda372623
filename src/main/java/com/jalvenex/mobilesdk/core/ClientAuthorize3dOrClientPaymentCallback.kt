/*
 * Relays a Retrofit JSON call to a three-argument function and fills at most one slot: the body on
 * success, the throwable on transport failure, or an error map parsed from the error body.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClientAuthorize3dOrClientPaymentCallback(
    private val function: (JsonObject?, Throwable?, HashMap<String, Any?>?) -> Unit,
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Jalvenex.debugInfo?.append("clientAuthorize3dOrClientPayment.onFailure(t = $t), ")
        function(null, t, null)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Jalvenex.debugInfo?.append("clientAuthorize3dOrClientPayment.onResponse, ")
        if (response.body() != null) {
            function(response.body(), null, null)
        } else {
            // An unreadable or non-JSON error body gives null, so the function then receives three
            // nulls.
            val errorJson = response.errorBody()?.string()?.let {
                runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull()
            }
            function(null, null, errorJson?.let { Jalvenex.toErrorMap(it) })
        }
    }
}
