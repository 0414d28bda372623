package co.evvalio.android_sdk.data.common.model

/**
 * Exception thrown when Google Pay fails.
 *
 * @property message Optional human-readable description of the failure.
 * @property cause Optional nested exception that caused this error.
 */
class GooglePayFailedException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
