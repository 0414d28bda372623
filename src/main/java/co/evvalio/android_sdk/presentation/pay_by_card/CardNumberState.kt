/*
 * Holds the card number input field and the payment system detected for it, if any.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.domain.evvalio.model.PaymentSystem
import co.evvalio.android_sdk.ui.common.InputField

data class CardNumberState(
    val field: InputField<String> = InputField.emptyString(),
    val paymentSystem: PaymentSystem? = null,
)
