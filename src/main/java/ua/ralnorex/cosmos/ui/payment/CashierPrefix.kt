/*
 * Empty class whose empty companion object can still receive extension functions.
 */
package ua.ralnorex.cosmos.ui.payment

class CashierPrefix {

    companion object
}
