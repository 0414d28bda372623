/*
 * Supplies one fixed PaymentMethodState holding an amount of "100" in EUR, a company name, a
 * reference id and four saved cards. The object is built once, when PaymentMethodStateMock is
 * first accessed, and every reader shares the same instance.
 */
package co.evvalio.android_sdk.presentation.payment_method

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodCardState
import co.evvalio.android_sdk.presentation.payment_method.model.PaymentMethodState

object PaymentMethodStateMock {
    /**
     * The four cards differ only in id, masked number and expiry text. Each uses the DEFAULT type
     * and passes false positionally as the argument after type. tokenParametersFormattedAmount is
     * 0 here and is set separately from amount.
     */
    val state = PaymentMethodState(
        amount = AmountDo("100", Currency.from("EUR")),
        currencySymbol = "EUR",
        isBillingDescriptor = true,
        billingDescriptor = "",
        savedCards = listOf(
            PaymentMethodCardState(
                cardId = "1",
                cardNumber = "**8456",
                expires = "Expires: 11/2023",
                creationDate = "",
                type = PaymentMethodCardState.Type.DEFAULT,
                false,
            ),
            PaymentMethodCardState(
                cardId = "2",
                cardNumber = "**5463",
                expires = "Expires: 05/2028",
                creationDate = "",
                type = PaymentMethodCardState.Type.DEFAULT,
                false,
            ),
            PaymentMethodCardState(
                cardId = "3",
                cardNumber = "**4879",
                expires = "Expires: 11/2026",
                creationDate = "",
                type = PaymentMethodCardState.Type.DEFAULT,
                false,
            ),
            PaymentMethodCardState(
                cardId = "4",
                cardNumber = "**5467",
                expires = "Expires: 05/2028",
                creationDate = "",
                type = PaymentMethodCardState.Type.DEFAULT,
                false,
            ),
        ),
        tokenParametersFormattedAmount = 0,
        companyName = "Mock Company",
        referenceId = "MockMerchant124",
    )
}
