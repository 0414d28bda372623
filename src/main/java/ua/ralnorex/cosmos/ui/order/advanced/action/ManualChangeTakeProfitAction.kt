package ua.ralnorex.cosmos.ui.order.advanced.action

/**
 * The take profit field's raw text.
 */
data class ManualChangeTakeProfitAction(val value: String) : TakeProfitChangeAction()
