package co.evvalio.android_sdk.data.common.model

/**
 * Represents an unknown or unclassified error during a network call.
 *
 * This is a fallback for capturing any unexpected exceptions not covered
 * by other specific error types.
 *
 * @param cause Optional underlying throwable that caused the error.
 * @param message Optional error message to describe the issue.
 */
internal class UnknownException(
    override val cause: Throwable?,
    override val message: String?
) : NetworkException(message)
