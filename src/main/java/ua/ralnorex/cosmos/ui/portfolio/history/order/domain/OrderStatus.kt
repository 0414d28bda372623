/*
 * Order outcomes, parsed by exact name in HistoryOrderMapper and listed in filters.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.domain

enum class OrderStatus {
    COMPLETED,
    REJECTED,
    CANCELED
}
