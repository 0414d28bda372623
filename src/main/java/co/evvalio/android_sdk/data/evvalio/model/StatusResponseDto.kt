package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment status as the backend reports it; PaymentStatusMapper copies it into PaymentStatusDo.
 */
@Serializable
data class StatusResponseDto(
    @SerialName("status")
    val status: Int,
    @SerialName("order_id")
    val orderId: String,
    @SerialName("amount")
    val amount: String,
    @SerialName("currency")
    val currency: String,
    @SerialName("creation_timestamp")
    val creationTimestamp: Long,
    @SerialName("payment_timestamp")
    val paymentTimestamp: Long,
)
