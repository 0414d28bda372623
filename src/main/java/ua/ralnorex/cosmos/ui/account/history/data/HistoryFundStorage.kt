/*
 * Supplies the paged fund-history list. The paging base calls fetch, buildRequestParams turns the
 * filters into a request, and responseToPagedResult maps the reply into items through
 * HistoryFundMapper. Both steps read pageType, so setPageType must run before a fetch for the
 * request filter and the row type to match. fetchType keeps the last non-null fund-type list in a
 * state flow, and fetchDetail forwards directly to the detail executor.
 */
package ua.ralnorex.cosmos.ui.account.history.data

import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.ralnorex.cosmos.ui.account.history.details.request.HistoryFundDetailRequestExecutor
import ua.ralnorex.cosmos.ui.account.history.details.request.HistoryFundDetailRequestParams
import ua.ralnorex.cosmos.ui.account.history.domain.HistoryFundFilters
import ua.ralnorex.cosmos.ui.account.history.presentation.request.HistoryFundRequestExecutor
import ua.ralnorex.cosmos.ui.account.history.presentation.request.HistoryFundRequestParams
import ua.ralnorex.cosmos.ui.account.history.presentation.request.HistoryFundTypeRequestExecutor
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundResponse
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundTypeDto
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundTypeResponse
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.PERIOD
import ua.ralnorex.cosmos.ui.pagedlist.PagedDataStorage
import ua.ralnorex.cosmos.ui.pagedlist.PagedListParams
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 0)
class HistoryFundStorage(
    private val typeExecutor: HistoryFundTypeRequestExecutor,
    private val fundExecutor: HistoryFundRequestExecutor,
    private val detailExecutor: HistoryFundDetailRequestExecutor,
    private val mapper: HistoryFundMapper,
    private val calendarHandler: CalendarFilterOffsetHandler,
    private val localizationManager: LocalizationManager
) : PagedDataStorage<HistoryFundFilters, PagedListItem, HistoryFundResponse, PagedListResult<PagedListItem>>(localizationManager) {

    /**
     * Defaults to the funds page. Any other value switches both requests and rows to withdrawal
     * mode.
     */
    private var pageType : String = "TYPE_FUNDS"

    /**
     * Updated only when a type fetch returns a non-null list; a null reply leaves the previous
     * value.
     */
    private val mutableFundTypes = MutableStateFlow(arrayListOf<HistoryFundTypeDto>())
    private val fundTypes = mutableFundTypes.asStateFlow()

    suspend fun fetchDetail(params: HistoryFundDetailRequestParams) = detailExecutor.execute(params)

    /**
     * Returns the fetched types, or a new empty list when the reply data or its type list is null.
     */
    suspend fun fetchType(): ArrayList<HistoryFundTypeDto> {
        // The storage itself is passed as the request source.
        val response = typeExecutor.execute(RequestParams(this)).data
        response?.fundTypes?.let {
            mutableFundTypes.value = it
            return it
        }
        return arrayListOf()
    }

    override fun responseToPagedResult(response: HistoryFundResponse?): PagedListResult<PagedListItem> {
        // The count equals the item count, headers included: three funds over two days give five
        // items and a count of five.
        val items = mapper.buildItems(localizationManager, pageType, response)
        return PagedListResult(items, items.size)
    }

    override suspend fun fetch(params: PagedListParams<HistoryFundFilters>): RestResult<HistoryFundResponse> = fundExecutor.execute(buildRequestParams(params))

    private fun buildRequestParams(params: PagedListParams<HistoryFundFilters>): HistoryFundRequestParams {
        val filterType: List<String>
        // On the funds page the selected type filters are sent, each cast to String. Otherwise the
        // type list is fixed to "2" and any selected filter types are ignored.
        if (pageType == "TYPE_FUNDS") {
            val filter = params.filters as HistoryFundFilters?
            filterType = filter?.type?.map { it as String } ?: listOf()
        } else {
            filterType = listOf("2")
        }
        // With a time filter, the range runs from its START boundary to its END boundary. Without
        // one, both ends fall back to the last-one-week window.
        val filter = params.filters as HistoryFundFilters?
        val start = filter?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.START) }
            ?: calendarHandler.getFilterStart(FilterTime.LAST_1_WEEK, PERIOD.START)
        val finish = filter?.time?.let { calendarHandler.getFilterItemStart(it, PERIOD.END) }
            ?: calendarHandler.getFilterStart(FilterTime.LAST_1_WEEK, PERIOD.END)
        // No account filter means an empty account list.
        val filterAccount = params.filters as HistoryFundFilters?
        val account = filterAccount?.account?.map { it as String } ?: listOf()
        return HistoryFundRequestParams(
            types = filterType,
            accountId = account,
            startTime = start,
            endTime = finish,
            source = this
        )
    }

    /**
     * Affects later buildRequestParams and buildItems calls, not results already mapped.
     */
    fun setPageType(pageType: String) {
        this.pageType = pageType
    }
}
