/*
 * Wraps either an order or a trade history item as one Serializable type; serializing either case
 * also requires its item to be serializable.
 */
package ua.ralnorex.cosmos.core.action.navigation

import java.io.Serializable

import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto

sealed class HistoryDetailsModel : Serializable {
    data class Order(val item: HistoryOrderModel) : HistoryDetailsModel(), Serializable
    data class Trade(val item: HistoryReportPositionDto) : HistoryDetailsModel(), Serializable
}
