/*
 * Serializable wrapper for the tokenization data of a Google Pay payment method.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodData(
    val tokenizationData: TokenizationData
)
