/*
 * The URL, callback URL, transaction id and timestamp for one 3DS transaction.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class ThreeDSTransactionParamsDO(
    val url: String,
    val callbackUrl: String,
    val transactionId: String,
    val timestamp: Long
)
