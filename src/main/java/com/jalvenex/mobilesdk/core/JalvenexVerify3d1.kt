/*
 * Adapts Retrofit's callback for the 3D verification call to the SDK's InternalCallback. A network
 * failure and a response with no body both go to onFailure with result "ERROR" and the internal
 * error code, with the throwable's message or the HTTP status appended to the description.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.Error
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class JalvenexVerify3d1(
    private val callback: InternalCallback<JsonObject>
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Jalvenex.debugInfo?.append("verify3d.onFailure, ")
        val error = Error.INTERNAL_ERROR
        callback.onFailure("ERROR", error.errorCode, error.errorDescription + ", " + t.localizedMessage, null)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Jalvenex.debugInfo?.append("verify3d.onResponse, ")
        val body = response.body()
        if (body != null) {
            callback.onSuccess(body)
        } else {
            val error = Error.INTERNAL_ERROR
            // Retrofit's body() is null for non-2xx replies, so a 500 arrives here with the
            // description followed by ", 500".
            callback.onFailure("ERROR", error.errorCode, error.errorDescription + ", " + response.code(), null)
        }
    }
}
