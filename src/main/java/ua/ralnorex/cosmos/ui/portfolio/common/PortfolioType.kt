/*
 * Enumerates the three portfolio grids: positions, orders and alerts.
 */
package ua.ralnorex.cosmos.ui.portfolio.common

enum class PortfolioType {
    POSITIONS_GRID, ORDERS_GRID, ALERTS_GRID
}
