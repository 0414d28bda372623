/*
 * Direction action carrying isBuy; data class equality compares that flag alone.
 */
package ua.ralnorex.cosmos.ui.order.advanced.action

data class OrderDirectionChangeAction(val isBuy: Boolean) : DirectionChangeAction()
