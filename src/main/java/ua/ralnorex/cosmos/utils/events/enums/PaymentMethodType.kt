/*
 * Maps the two payment method changes, add and revoke, to strings.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class PaymentMethodType(val value: String) {
    ADD("add"),
    REVOKE("revoke")
}
