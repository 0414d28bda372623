package com.jalvenex.mobilesdk.core

/**
 * Receives the output of a public SDK operation.
 */
interface Callback<T> {
    fun onComplete(output: T)
}
