package com.jalvenex.mobilesdk.core.model

/**
 * Errors the SDK reports itself, as opposed to the gateway's own error codes.
 */
enum class Error(val errorCode: Int, val errorDescription: String) {
    INTERNAL_ERROR(1000, "Internal error"),
    GOOGLE_PAY_NOT_AVAILABLE(1001, "Google Pay is not available"),
}
