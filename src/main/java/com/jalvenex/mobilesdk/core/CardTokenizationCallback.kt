/*
 * Turns the Retrofit result of a card tokenization request into success or failure on an
 * InternalCallback. Transport failures and responses without a body become internal errors, and a
 * bodiless response also passes along any JSON error body it can parse, as a map.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.Error
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardTokenizationCallback(
    private val ignoreErrorStatus: Boolean,
    private val callback: InternalCallback<JsonObject>,
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, error: Throwable) {
        Jalvenex.debugInfo?.append("cardTokenization.onFailure, ")
        callback.onFailure("ERROR", Error.INTERNAL_ERROR.errorCode, Error.INTERNAL_ERROR.errorDescription, null)
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        Jalvenex.debugInfo?.append("cardTokenization.onResponse, ")
        val body = response.body()
        if (body != null) {
            // A body with no status field is treated as ERROR.
            val status = body["status"]?.asString ?: "ERROR"
            // Only an explicit true flag takes the v2 branch below; null and false do not.
            val v2supported = Jalvenex.tryOrNull(CardTokenizationV2Supported(body))
            // 3DS v2 support without a created transaction is treated as a failure
            if (v2supported == true && body["transactionId"] == null || !ignoreErrorStatus && status == "ERROR") {
                callback.onFailure(
                    "ERROR",
                    body["gwExtendedErrorCode"]?.asInt ?: body["gwErrorCode"]?.asInt ?: body["paymentMethodErrorCode"]?.asInt ?: body["errCode"]?.asInt,
                    body["gwErrorReason"]?.asString ?: body["paymentMethodErrorReason"]?.asString ?: body["reason"]?.asString,
                    response.body()?.asMap()
                )
            } else {
                callback.onSuccess(body)
            }
        } else {
            Jalvenex.debugInfo?.append("cardTokenization.onResponse(body = null), ")
            val errorJson = response.errorBody()?.string()?.let {
                runCatching { Gson().fromJson(it, JsonObject::class.java) }.getOrNull()
            }
            callback.onFailure("ERROR", Error.INTERNAL_ERROR.errorCode, Error.INTERNAL_ERROR.errorDescription, errorJson?.asMap())
        }
    }

}
