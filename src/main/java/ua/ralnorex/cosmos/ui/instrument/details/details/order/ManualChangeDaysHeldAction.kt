package ua.ralnorex.cosmos.ui.instrument.details.details.order

/**
 * The number of days the position is expected to be held, set with the commissions stepper.
 */
data class ManualChangeDaysHeldAction(val daysHeld: Int) : CommissionsChangeAction()
