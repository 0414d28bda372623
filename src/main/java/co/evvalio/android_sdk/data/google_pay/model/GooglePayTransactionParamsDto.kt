/*
 * Serializable transaction details that hold the price as a string, along with its status and the
 * country and currency codes.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayTransactionParamsDto (
    private val totalPrice: String,
    private val totalPriceStatus: TotalPriceStatus,
    private val countryCode: String,
    private val currencyCode: String
)
