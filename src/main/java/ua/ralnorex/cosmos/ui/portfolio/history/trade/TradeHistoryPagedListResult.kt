/*
 * Paged trade history result: items and total count go to PagedListResult. totalPl and
 * accountCurrencyPattern feed the summary header, and symbols may be null.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportSymbolDto
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto

class TradeHistoryPagedListResult(
    items: List<HistoryReportPositionDto>,
    totalCount: Int,
    val totalPl: Double,
    val accountCurrencyPattern: String,
    val symbols: List<HistoryReportSymbolDto>?)
    : PagedListResult<HistoryReportPositionDto>(items, totalCount)
