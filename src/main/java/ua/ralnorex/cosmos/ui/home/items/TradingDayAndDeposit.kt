/*
 * Data class with two mutable flags; its equality and copy cover both fields.
 */
package ua.ralnorex.cosmos.ui.home.items

data class TradingDayAndDeposit(var isTradingDay: Boolean, var isDeposit: Boolean)
