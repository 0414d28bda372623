/*
 * Supplies order-history pages to the shared PagedDataStorage flow. The base class calls fetch
 * with the current offset and filters, and fetch builds report request params from them and runs
 * the request. responseToPagedResult then maps the returned orders into models and pairs them with
 * the total count. The time filter becomes from/to bounds through the calendar offset handler,
 * using the start and end of the chosen item.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.data

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.gartevan.cosmos.data.managers.RestResult
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.filter.PERIOD
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderFilters
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.gartevan.cosmos.request.rest.history.order.HistoryOrdersReportRequestExecutor
import ua.gartevan.cosmos.request.rest.history.order.HistoryOrdersReportRequestParams
import ua.gartevan.cosmos.request.rest.history.order.dto.OrderHistoryResponse

internal class OrderHistoryStorage(
    private val requestExecutor: HistoryOrdersReportRequestExecutor,
    private val mapper: HistoryOrderMapper,
    private val calendarHandler: CalendarFilterOffsetHandler,
    localizationManager: LocalizationManager
) : PagedDataStorage<HistoryOrderFilters, HistoryOrderModel, OrderHistoryResponse, PagedListResult<HistoryOrderModel>>(
    localizationManager
) {

    override suspend fun fetch(params: PagedListParams<HistoryOrderFilters>): RestResult<OrderHistoryResponse> {
        return requestExecutor.execute(buildRequestParams(params))
    }

    /**
     * A null response or a null order list yields an empty page with a total count of 0 rather
     * than an error.
     */
    override fun responseToPagedResult(response: OrderHistoryResponse?): PagedListResult<HistoryOrderModel> {
        return PagedListResult(
            items = response?.orders?.map(mapper::toModel).orEmpty(),
            totalCount = response?.totalCount ?: 0
        )
    }

    /**
     * The page size is fixed at 20 whatever the params hold. With no filters, or no time item,
     * both from and to are sent as 0. With no filters, statuses are sent as an empty list.
     */
    private fun buildRequestParams(params: PagedListParams<HistoryOrderFilters>): HistoryOrdersReportRequestParams = with(params) {
        HistoryOrdersReportRequestParams(
            offset = offset,
            limit = 20,
            from = filters?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.START) } ?: 0,
            to = filters?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.END) } ?: 0,
            statuses = params.filters?.statuses ?: emptyList(),
            source = this@OrderHistoryStorage
        )
    }
}
