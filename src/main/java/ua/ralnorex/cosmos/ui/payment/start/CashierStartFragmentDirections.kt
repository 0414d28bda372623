/*
 * Holds no navigation actions; the private constructor blocks instances.
 */
package ua.ralnorex.cosmos.ui.payment.start

class CashierStartFragmentDirections private constructor() {
    companion object
}
