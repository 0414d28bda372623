package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for the payment page details. relatedTokenIds joins the saved cards' token ids with ","
 * and is left out when there are none.
 */
@Serializable
data class PaymentPageRequestDto(
    @SerialName("session_id")
    val sessionId: String,
    @SerialName("related_token_ids")
    val relatedTokenIds: String?,
    @SerialName("signature")
    val signature: String,
)
