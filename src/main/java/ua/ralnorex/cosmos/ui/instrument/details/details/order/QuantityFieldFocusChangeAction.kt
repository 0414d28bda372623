/*
 * Quantity action that records whether the quantity field gained or lost focus.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.order

data class QuantityFieldFocusChangeAction(val hasFocus: Boolean) : QuantityChangeAction()
