/*
 * Data shown on the payment page for one checkout: amount, currency, country code, company,
 * merchant id and saved cards. Email and cif are private, so outside code cannot read them
 * directly.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.currency.Currency

data class PaymentPageDetailsDO(
    val amount: Float,
    private val email: String,
    val countryCode: String,
    val currency: Currency,
    val savedCards: List<SavedCard>,
    val companyName: String,
    private val cif: String?,
    val merchantId: String
)
