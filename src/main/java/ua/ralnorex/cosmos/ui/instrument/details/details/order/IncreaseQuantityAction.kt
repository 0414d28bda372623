package ua.ralnorex.cosmos.ui.instrument.details.details.order

/**
 * The quantity stepper's plus button.
 */
object IncreaseQuantityAction : QuantityChangeAction()
