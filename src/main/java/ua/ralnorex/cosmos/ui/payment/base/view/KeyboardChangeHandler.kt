/*
 * Returns a lambda that passes each keyboard visibility flag to onKeyBoardChange.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

internal fun BasePaymentFragment.keyboardChangeHandler(): (Boolean) -> Unit {
    return { visible -> onKeyBoardChange(visible) }
}
