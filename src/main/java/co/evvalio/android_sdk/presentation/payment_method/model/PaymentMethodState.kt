/*
 * Holds the whole payment-method screen state: the amount, Google Pay availability, saved cards
 * and merchant details, with a starting value in Init.
 */
package co.evvalio.android_sdk.presentation.payment_method.model

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency

data class PaymentMethodState(
    val amount: AmountDo,
    val countryCode: String,
    val canUseGooglePay: Boolean,
    val googlePlayAllowedMethods: String,
    val cards: List<PaymentMethodCardState>,
    val loadingCount: Int,
    val companyName: String,
    val merchantId: String,
    val isPaymentComplete: Boolean = false,
    val showInstantBankTransfer: Boolean = true
) {
    companion object {
        /**
         * Init starts with blank strings, no cards, loadingCount 0 and Google Pay off, and its
         * amount has an empty value in USD, so the amount, country and merchant fields carry no
         * data until they are replaced.
         */
        val Init = PaymentMethodState(
            amount = AmountDo(
                value = "",
                currency = Currency.from("USD")
            ),
            countryCode = "",
            canUseGooglePay = false,
            googlePlayAllowedMethods = "",
            loadingCount = 0,
            cards = emptyList(),
            merchantId = "",
            companyName = "",
            isPaymentComplete = false,
            showInstantBankTransfer = true
        )
    }
}
