package co.evvalio.android_sdk.data.common.model

/**
 * Represents a general failure during a network request.
 *
 * @param code Optional numeric error code (e.g., internal or service-specific).
 * @param message Optional human-readable error message.
 */
internal class RequestFailedException(
    val code: Int?,
    override val message: String?
) : Exception(message)
