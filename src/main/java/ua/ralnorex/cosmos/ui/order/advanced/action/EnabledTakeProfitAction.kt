/*
 * Take-profit toggle action; instances with equal enabled values are equal.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

data class EnabledTakeProfitAction(override val enabled: Boolean) : TakeProfitChangeAction(),
    EnableStateAction
