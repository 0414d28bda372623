package ua.ralnorex.cosmos.ui.instrument.details.details.order

/**
 * The quantity stepper's minus button.
 */
object DecreaseQuantityAction : QuantityChangeAction()
