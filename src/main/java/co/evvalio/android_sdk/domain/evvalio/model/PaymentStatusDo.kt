/*
 * Payment status snapshot; amount and currency are strings, and both timestamps are longs.
 */
package co.evvalio.android_sdk.domain.evvalio.model

data class PaymentStatusDo(
    val status: Int,
    val orderId:String,
    val amount:String,
    val currency:String,
    val creationTimestamp:Long,
    val paymentTimestamp:Long
)
