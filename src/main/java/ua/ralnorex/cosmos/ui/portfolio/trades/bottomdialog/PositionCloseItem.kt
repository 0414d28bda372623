/*
 * Sealed base for items passed to ActionHandler<PositionCloseItem, Unit> callbacks.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

sealed class PositionCloseItem
