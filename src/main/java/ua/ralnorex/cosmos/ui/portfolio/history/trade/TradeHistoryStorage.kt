/*
 * Loads pages of the trade history report and converts the responses into
 * TradeHistoryPagedListResult. fetch turns the paged params and the current filters into request
 * params and passes them to the executor. responseToPagedResult then fills each field with an
 * empty default when the response is null.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.gartevan.cosmos.data.managers.RestResult
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.filter.PERIOD
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.gartevan.cosmos.request.rest.history.trade.HistoryReportRequestExecutor
import ua.gartevan.cosmos.request.rest.history.trade.HistoryReportRequestParams
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportModel
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto

class TradeHistoryStorage(
    private val executor: HistoryReportRequestExecutor,
    localizationManager: LocalizationManager,
    private val calendarHandler: CalendarFilterOffsetHandler,
) : PagedDataStorage<
    HistoryTradeFilters,
    HistoryReportPositionDto,
    HistoryReportModel,
    TradeHistoryPagedListResult>(localizationManager = localizationManager) {

    override fun responseToPagedResult(response: HistoryReportModel?): TradeHistoryPagedListResult =
        TradeHistoryPagedListResult(
            items = response?.positions ?: emptyList(),
            totalCount = response?.totalCount ?: 0,
            totalPl = response?.totalPl ?: 0.0,
            accountCurrencyPattern = response?.accountCurrencyPattern ?: "",
            symbols = response?.symbols
        )

    override suspend fun fetch(params: PagedListParams<HistoryTradeFilters>): RestResult<HistoryReportModel> {
        val params = buildRequestParams(params)
        return executor.execute(params)
    }

    private fun buildRequestParams(params: PagedListParams<HistoryTradeFilters>): HistoryReportRequestParams {
        val filters: HistoryTradeFilters? = params.filters
        // Both bounds come from the selected time filter through calendarHandler, using the START
        // and END periods. With no filters, no time, or a null lookup, each bound falls back to 0.
        val fromMillis = filters?.time?.let {
            calendarHandler.getFilterItemStart(it, PERIOD.START) ?: 0L
        } ?: 0L
        val toMillis =  filters?.time?.let {
            calendarHandler.getFilterItemStart(it, PERIOD.END) ?: 0L
        } ?: 0L
        // Page size is fixed at 20, and the offset comes from the paged params. Symbol and status
        // filters become plain API strings, or empty lists when unset, and the storage itself is
        // passed as source.
        return HistoryReportRequestParams(
            fromTime = fromMillis,
            toTime = toMillis,
            offset = params.offset,
            limit = 20,
            symbols = filters?.symbols.orEmpty().map { it.symbol },
            statuses = filters?.statuses.orEmpty().map { it.toApiClosingOrderType() },
            source = this
        )
    }
}
