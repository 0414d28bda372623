/*
 * One analytics event for a customer; eventTime defaults to the moment the item is created, in
 * epoch milliseconds.
 */
package ua.ralnorex.cosmos.ui.payment.analysis

data class FtdEventItem(
    val customerId: String,
    val eventName: String,
    val deviceType: String = "3",
    val eventTime: String = System.currentTimeMillis().toString(),
    val payload: Map<String, Any>
)
