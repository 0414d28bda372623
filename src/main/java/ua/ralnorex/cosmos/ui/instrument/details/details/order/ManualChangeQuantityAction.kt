package ua.ralnorex.cosmos.ui.instrument.details.details.order

/**
 * The quantity field's raw text, which may be empty or not a number.
 */
data class ManualChangeQuantityAction(val value: String) : QuantityChangeAction()
