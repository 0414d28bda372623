/*
 * Serializable request carrying 3DS authentication parameters; SerialName sets the wire keys
 * "AuthRequest", "transactionid" and "sdkTransID", and only transactionId, timestamp and signature
 * must be supplied.
 */
package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSAuthenticationParametersRequestDto(
    val sdkReferenceNumber: String? = null,
    val sdkAppID: String? = null,
    @SerialName("AuthRequest")
    val authRequest: String? = null,
    @SerialName("transactionid")
    val transactionId: String,
    @SerialName("sdkTransID")
    val sdkTransactionId: String? = null,
    val timestamp: String,
    val signature: String
)
