package com.jalvenex.mobilesdk.core

/**
 * Outcome of an SDK request: the response on success, or the gateway's result, error code,
 * description and raw body on failure.
 */
interface InternalCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(result: String?, errorCode: Int?, errorDescription: String?, rawResult: Map<String, Any>?)
}
