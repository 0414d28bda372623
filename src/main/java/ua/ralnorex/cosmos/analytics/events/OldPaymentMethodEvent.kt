/*
 * Payment methods event that pairs the method with an action, both passed as given.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldPaymentMethodEvent(
    val method: String,
    val action: String
) : OldDataEvent(
    "payment_methods",
    params = linkedMapOf(
        "method" to method,
        "action" to action
    )
)
