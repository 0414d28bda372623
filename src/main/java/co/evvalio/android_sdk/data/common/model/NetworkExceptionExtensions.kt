package co.evvalio.android_sdk.data.common.model

/**
 * Extracts structured error context from an [HttpException] if available.
 *
 * This is especially useful for Sentry integrations.
 */
fun Throwable.toErrorContext(): Map<String, Any?>? {
    // Any other Throwable, including other NetworkException subtypes, yields null.
    val httpEx = this as? HttpException
    return httpEx?.errorContext?.toSentryContext()
}
