package co.evvalio.android_sdk.data.common.remote.mapper

import co.evvalio.android_sdk.data.common.model.HttpException
import co.evvalio.android_sdk.data.common.model.InternetConnectionException
import co.evvalio.android_sdk.data.common.model.UnknownException
import co.evvalio.android_sdk.domain.common.ApiErrorContext
import co.evvalio.android_sdk.domain.common.Session
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

/**
 * Maps HTTP or network-layer exceptions into domain-level SDK exceptions.
 *
 * This mapper translates [retrofit2.HttpException] and connection/timeout errors into structured
 * domain exceptions used by the Evvalio SDK, particularly [InternetConnectionException],
 * [HttpException], and [UnknownException]. It attaches useful context such as the endpoint,
 * HTTP method, status code, and session ID when available.
 */
class NetworkExceptionMapper @Inject constructor(
    private val session: Session
) {

    /**
     * Optional metadata about the HTTP request; when given, it takes precedence over
     * the information carried by the [retrofit2.Response].
     */
    data class RequestInfo(
        val endpoint: String,
        val method: String
    )

    /**
     * Maps a thrown [Throwable] to a domain-specific SDK exception.
     *
     * @param remoteException the raw exception thrown during a network call.
     * @param requestInfo optional explicit request info (preferred over the [retrofit2.Response] data).
     * @param paymentMethod optional payment method used in the request (for context).
     * @return a mapped [Throwable], such as [InternetConnectionException], [HttpException], or [UnknownException].
     */
    fun map(
        remoteException: Throwable,
        requestInfo: RequestInfo? = null,
        paymentMethod: String? = null
    ): Throwable {
        /**
         * ConnectException and SocketTimeoutException both become the same
         * InternetConnectionException with the message "Timeout", so callers cannot tell a refused
         * connection from a timeout.
         */
        return when (remoteException) {
            is ConnectException, is SocketTimeoutException -> {
                InternetConnectionException("Timeout")
            }

            is retrofit2.HttpException -> {
                val errorResponse = remoteException.response()

                // Explicit requestInfo wins over the response; if neither yields a value,
                // "unknown" is used so the error context always has an endpoint.
                val endpoint = requestInfo?.endpoint
                    ?: errorResponse
                        ?.raw()
                        ?.request
                        ?.url
                        ?.toString()
                    ?: "unknown"

                // Resolved the same way as the endpoint, with the same "unknown" fallback.
                val method = requestInfo?.method
                    ?: errorResponse
                        ?.raw()
                        ?.request
                        ?.method
                    ?: "unknown"

                // Both values stay null when no response is attached; a blank body is turned into
                // null so an empty payload is not recorded as text.
                val code = errorResponse?.code()
                val rawBody = errorResponse?.errorBody()
                    ?.string()
                    ?.takeIf { it.isNotBlank() }

                // The timestamp is taken when the exception is mapped, not when the request was
                // sent.
                val context = ApiErrorContext(
                    endpoint = endpoint,
                    httpMethod = method,
                    statusCode = code,
                    errorBody = rawBody,
                    timestamp = System.currentTimeMillis(),
                    sessionId = session.sessionId,
                    paymentMethod = paymentMethod
                )

                HttpException(
                    message = remoteException.message(),
                    errorContext = context
                )
            }

            else -> {
                // Any other failure keeps the original throwable, so its type and stack trace are
                // not lost.
                UnknownException(
                    cause = remoteException,
                    message = remoteException.message
                )
            }
        }
    }
}
