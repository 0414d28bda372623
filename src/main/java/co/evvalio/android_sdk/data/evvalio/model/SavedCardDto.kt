package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card saved for the customer, as listed in the payment page details.
 */
@Serializable
internal data class SavedCardDto(
    @SerialName("transaction_id")
    val transactionId: String,
    @SerialName("cardholder")
    val cardholder: String,
    @SerialName("exp_month")
    val expirationMonth: String,
    @SerialName("exp_year")
    val expirationYear: String,
    @SerialName("ccn")
    val ccn: String,
)
