package co.evvalio.android_sdk.domain.common

/**
 * Captures context from an API call for debugging and Sentry reporting.
 *
 * @property endpoint API endpoint path
 * @property httpMethod HTTP method (e.g., "GET", "POST")
 * @property statusCode HTTP status code
 * @property errorBody Raw error response body
 * @property requestId Request identifier
 * @property timestamp Epoch milliseconds, defaults to the creation time
 * @property durationMs Request duration in milliseconds
 * @property sessionId Payment session ID (if applicable)
 * @property paymentMethod Payment method used in the operation
 */
data class ApiErrorContext(
    val endpoint: String,
    val httpMethod: String,
    val statusCode: Int? = null,
    val errorBody: String? = null,
    val requestId: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val durationMs: Long? = null,
    val sessionId: String? = null,
    val paymentMethod: String? = null
) {
    /**
     * Converts to a Map for Sentry extra data, skipping null values.
     *
     * @return Map suitable for Sentry extra/contexts
     */
    fun toSentryContext(): Map<String, Any> {
        // Null optionals are left out rather than stored as null, so a missing key means the value
        // was unknown. Keys use snake_case, not the property names.
        return mutableMapOf<String, Any>().apply {
            put("endpoint", endpoint)
            put("http_method", httpMethod)
            statusCode?.let { put("status_code", it) }
            errorBody?.let { put("error_body", it) }
            requestId?.let { put("request_id", it) }
            // endpoint, httpMethod and timestamp are always present, since they are never null.
            put("timestamp", timestamp)
            durationMs?.let { put("duration_ms", it) }
            sessionId?.let { put("session_id", it) }
            paymentMethod?.let { put("payment_method", it) }
        }
    }
}
