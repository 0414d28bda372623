package co.evvalio.android_sdk.data.common.model

import co.evvalio.android_sdk.domain.common.ApiErrorContext

/**
 * Represents a categorized failure in the network layer of the application.
 *
 * This sealed class allows for type-safe error handling when making API calls,
 * covering failure scenarios like connectivity issues, HTTP errors
 * and unknown exceptions.
 *
 * @param message Optional human-readable error message.
 * @param errorContext Optional structured error details.
 */
sealed class NetworkException(
    override val message: String?,
    open val errorContext: ApiErrorContext? = null
) : Exception(message)
