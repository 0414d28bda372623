package co.evvalio.android_sdk.data.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Standardized error response from the backend API.
 *
 * @property status HTTP status code returned by the server.
 * @property message Detailed error message sent from the backend.
 * @property code Optional backend-defined error code.
 */
@Serializable
data class ErrorResponse(
    val status: Int,
    @SerialName("error_message") val message: String? = null,
    @SerialName("error_code") val code: Int? = null
)
