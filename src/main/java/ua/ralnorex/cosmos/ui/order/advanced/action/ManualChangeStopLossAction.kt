package ua.ralnorex.cosmos.ui.order.advanced.action

/**
 * The stop loss field's raw text.
 */
data class ManualChangeStopLossAction(val value: String) : StopLossChangeAction()
