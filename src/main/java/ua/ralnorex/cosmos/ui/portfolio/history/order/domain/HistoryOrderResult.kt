/*
 * Mutable holder pairing a list of order-history models with a total count.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.domain

data class HistoryOrderResult(
    var items: List<HistoryOrderModel>,
    var totalCount: Int
)
