/*
 * Carries a tapped quantity string and its source to action handlers.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

data class PositionCloseQuantityItem(val value: String, val source: String) : PositionCloseItem()
