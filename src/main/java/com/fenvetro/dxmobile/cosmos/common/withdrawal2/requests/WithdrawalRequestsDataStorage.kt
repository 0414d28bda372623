/*
 * Supplies pages of withdrawal requests to the shared paged list. fetch turns the paged params and
 * filters into a WithdrawalRequestListRequest and runs it through the executor.
 * responseToPagedResult unpacks the requests and total count, and a null response becomes an empty
 * list with a count of 0. Each request asks for 20 items starting at the given offset.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestChunkResponse
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestModel
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestsFilters
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.filter.PERIOD
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.rest.withdrawal.request.list.WithdrawalRequestListExecutor
import ua.gartevan.cosmos.request.rest.withdrawal.request.list.WithdrawalRequestListRequest

class WithdrawalRequestsDataStorage(
    private val executor: WithdrawalRequestListExecutor,
    localizationManager: LocalizationManager,
    private val calendarHandler: CalendarFilterOffsetHandler
) : PagedDataStorage<WithdrawalRequestsFilters, WithdrawalRequestModel,
    WithdrawalRequestChunkResponse, PagedListResult<WithdrawalRequestModel>>(localizationManager) {

    override fun responseToPagedResult(response: WithdrawalRequestChunkResponse?): PagedListResult<WithdrawalRequestModel> =
        PagedListResult(response?.requests ?: emptyList(), response?.totalCount ?: 0)

    /**
     * A new request is built from the current params on every fetch, so filter changes apply from
     * the next page loaded.
     */
    override suspend fun fetch(params: PagedListParams<WithdrawalRequestsFilters>): RestResult<WithdrawalRequestChunkResponse> =
        executor.execute(params.toRequestParams())

    private fun PagedListParams<WithdrawalRequestsFilters>.toRequestParams(): WithdrawalRequestListRequest {
        // Statuses are sent by enum name. With no filters, or no statuses, an empty list is sent.
        val requestStatuses = filters?.statuses?.map { it.name } ?: emptyList()
        val offset: Int = offset
        // The calendar handler turns the time filter into start and end bounds. With no time
        // filter, both bounds are 0.
        val startTime: Long = filters?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.START) } ?: 0
        val endTime: Long = filters?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.END) } ?: 0
        // The first page at offset 0 always counts as a refresh, whatever refresh says.
        val isRefresh: Boolean = offset == 0 || refresh
        return WithdrawalRequestListRequest(requestStatuses, startTime, endTime, offset, PAGE_SIZE, isRefresh, this@WithdrawalRequestsDataStorage)
    }

    companion object {
        /**
         * Sent as the page size of every request, whatever the offset.
         */
        private const val PAGE_SIZE = 20
    }
}
