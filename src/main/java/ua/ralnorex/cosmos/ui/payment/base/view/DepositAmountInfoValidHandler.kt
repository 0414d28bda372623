/*
 * Returns a lambda that passes each validity flag to refreshDepositAmountInfoValid.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

internal fun BasePaymentFragment.depositAmountInfoValidHandler(): (Boolean) -> Unit {
    return { valid -> refreshDepositAmountInfoValid(valid) }
}
