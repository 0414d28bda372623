package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment page details: the order amount and currency, the merchant, and the saved cards keyed by
 * their position.
 */
@Serializable
internal data class PaymentDetailsDto(
    @SerialName("amount")
    val amount: String,
    @SerialName("email")
    val email: String,
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("currency")
    val currency: String,
    @SerialName("saved_cards")
    val savedCards: Map<String, SavedCardDto>? = null,
    @SerialName("company_name")
    val companyName: String,
    @SerialName("cif")
    val cif: String? = null,
    @SerialName("merchant_id")
    val merchantId: String,
)
