/*
 * Sealed base for take-profit actions, including the IsOrderBuy flag action.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

sealed class TakeProfitChangeAction
