/*
 * Serializable transaction data; every field lacks a default, so decoding requires all four.
 */
package co.evvalio.android_sdk.presentation.three_ds.model

import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSTransactionParams(
    val url: String,
    val callbackUrl: String,
    val transactionId: String,
    val timestamp: Long
)
