/*
 * Authentication request values that processThreeDSAuthenticationParameters consumes, including a
 * numeric timestamp.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ThreeDSAuthenticationRequestParametersDO(
    val sdkReferenceNumber: String,
    val sdkAppID: String,
    val authRequest: String,
    val transactionId: String,
    val sdkTransactionId: String,
    val timestamp: Long
)
