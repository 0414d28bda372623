/*
 * Immutable value that describes one payment card on the payment-method screen.
 */
package co.evvalio.android_sdk.presentation.payment_method.model

import androidx.compose.runtime.Immutable

@Immutable
data class PaymentMethodCardState(
    val id: String,
    val number: String,
    val expires: String,
    val cvc: String,
    val type: Type,
    val isReadyToPay: Boolean
) {
    /**
     * DEFAULT is the only type.
     */
    enum class Type { DEFAULT }
}
