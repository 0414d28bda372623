/*
 * Receives the result of a card tokenization request and forwards it to a three-argument callback
 * as a token, an error and a map of details. Before the caller runs, both outcomes clear
 * Jalvenex.isTokenizing and reset the source application on Jalvenex and ApiClient to the direct
 * native value.
 */
package com.jalvenex.mobilesdk.core

import com.google.gson.JsonObject
import com.jalvenex.mobilesdk.core.model.Error
import com.jalvenex.mobilesdk.core.network.ApiClient

internal class JalvenexTokenize1(
    private val callback: (String?, Error?, Map<String, Any?>) -> Unit
) : InternalCallback<JsonObject> {

    override fun onFailure(result: String?, errorCode: Int?, errorDescription: String?, rawResult: Map<String, Any>?) {
        Jalvenex.debugInfo?.append("tokenize.cardTokenization.onFailure, ")
        Jalvenex.isTokenizing = false
        Jalvenex.sourceApplication = "NATIVE_SDK_ANDROID_DIRECT"
        ApiClient.setSourceApplication(Jalvenex.sourceApplication)
        // Null inputs become 0, an empty string and an empty map, so every value in the details
        // map except result is non-null.
        callback(null, Error.INTERNAL_ERROR, mapOf("result" to result, "errorCode" to (errorCode ?: 0), "errorDescription" to (errorDescription ?: ""), "rawResult" to (rawResult ?: emptyMap<String, Any>())))
    }

    override fun onSuccess(response: JsonObject) {
        Jalvenex.debugInfo?.append("tokenize.cardTokenization.onSuccess, ")
        Jalvenex.isTokenizing = false
        Jalvenex.sourceApplication = "NATIVE_SDK_ANDROID_DIRECT"
        ApiClient.setSourceApplication(Jalvenex.sourceApplication)

        // The token is stored on Jalvenex as well as passed to the callback along with the full
        // response.
        Jalvenex.ccTempToken = response.get("ccTempToken").asString
        callback(Jalvenex.ccTempToken, null, mapOf("tokenizeResponse" to response))
    }
}
