/*
 * Serializable Google Pay result; decoding requires paymentMethodData to be present.
 */
package co.evvalio.android_sdk.presentation.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayResult(
    val paymentMethodData: PaymentMethodData,
)
