/*
 * Bundles everything the card payment screen shows into one immutable value: amount, merchant, the
 * four card inputs, and flags for saving the card, readiness, loading, confirmed card number entry
 * and completed payment.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.ui.common.InputField

internal data class PayByCardState(
    val amount: AmountDo,
    val merchantId: String,
    val shouldSaveCard: Boolean,
    val cardNumber: CardNumberState,
    val expiryDate: InputField<String>,
    val cvc: InputField<String>,
    val cardholderName: InputField<String>,
    val isReadyToPay: Boolean,
    val isLoading: Boolean,
    val isCcnInputConfirmed: Boolean,
    val isPaymentComplete: Boolean,
) {
    companion object {
        /**
         * Starting value: an amount with an empty value in USD, a blank merchant id, all inputs
         * empty and every flag false.
         */
        val Init: PayByCardState = PayByCardState(
            amount = AmountDo(
                value = "",
                currency = Currency.from("USD"),
            ),
            merchantId = "",
            shouldSaveCard = false,
            cardNumber = CardNumberState(),
            expiryDate = InputField.emptyString(),
            cvc = InputField.emptyString(),
            cardholderName = InputField.emptyString(),
            isReadyToPay = false,
            isLoading = false,
            isCcnInputConfirmed = false,
            isPaymentComplete = false,
        )
    }
}
