/*
 * Carries the price, merchant, currency and country details passed to
 * GooglePayRepository.requestPayment.
 */
package co.evvalio.android_sdk.domain.google_pay.model

import co.evvalio.android_sdk.domain.currency.Currency

data class GooglePayPaymentRequestDo(
    val totalPrice: String,

    val merchantName: String,

    val merchantId: String,

    val currency: Currency,

    val countryCode: String,
)
