/*
 * Take-profit action carrying a buy flag; data class equality compares isBuy.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

data class IsOrderBuy protected constructor(
    val isBuy: Boolean
) : TakeProfitChangeAction()
