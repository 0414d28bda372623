/*
 * Public payment status, copied field by field from the domain model.
 */
package co.evvalio.android_sdk

data class Status(
    val status: Int,
    val orderId: String,
    val amount: String,
    val currency: String,
    val creationTimestamp: Long,
    val paymentTimestamp: Long,
)
