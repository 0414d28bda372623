/*
 * Holds paging plus optional bounds and statuses; HistoryOrdersReportAction drops null or zero
 * bounds and null or empty status lists.
 */
package ua.gartevan.cosmos.request.rest.history.order

import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.gartevan.cosmos.request.RequestParams

class HistoryOrdersReportRequestParams(
    val offset: Int,
    val limit: Int,
    val from: Long?,
    val to: Long?,
    val statuses: List<OrderStatus>?,
    source: Any
) : RequestParams(source, true)
