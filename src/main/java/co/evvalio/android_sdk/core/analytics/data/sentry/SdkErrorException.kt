package co.evvalio.android_sdk.core.analytics.data.sentry

/**
 * Exception class for SDK-synthesized errors.
 *
 * Events whose throwable is a [SdkErrorException] are always accepted by the
 * beforeSend filter, even when their stack trace contains no SDK classes.
 */
internal class SdkErrorException(
    errorMessage: String
) : Exception(errorMessage)
