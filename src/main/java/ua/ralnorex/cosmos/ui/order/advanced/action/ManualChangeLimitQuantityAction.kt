package ua.ralnorex.cosmos.ui.order.advanced.action

/**
 * The limit price field's raw text.
 */
data class ManualChangeLimitQuantityAction(val value: String) : LimitChangeAction()
