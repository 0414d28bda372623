package co.evvalio.android_sdk.data.common.model

import co.evvalio.android_sdk.domain.common.ApiErrorContext

/**
 * Represents a network-layer HTTP error returned from the server.
 *
 * @param message Optional error message from the response or backend.
 * @param errorContext Optional structured error details for Sentry or advanced debugging.
 */
internal class HttpException(
    override val message: String?,
    override val errorContext: ApiErrorContext? = null
) : NetworkException(message, errorContext)
