/*
 * Connects three filter controllers to a paged list. Each controller's applied-filter LiveData is
 * a source of trigger, and any change rebuilds HistoryFundFilters and hands them to
 * PagedListComponent, whose fetch is HistoryFundStorage.getPagedData. setPageType must be called
 * to publish the filter switchers; until then filterItemsLiveData holds an empty list. Fund types
 * are loaded once, asynchronously, at construction. Row clicks pass through HistoryFundUIMapper
 * and toDetailsAction into navigationFlow.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenHistoryFundDetails
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.history.data.HistoryFundStorage
import ua.ralnorex.cosmos.ui.account.history.domain.HistoryFundFilters
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem
import ua.ralnorex.cosmos.ui.filter.firstOrAllTime
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestModel
import ua.ralnorex.cosmos.utils.events.enums.FilterType

/**
 * Every element counts, so the domain item count is just the list size.
 */
private fun List<*>.historyFundItemsCount(): Int = size

/**
 * Fund history and withdrawal request lists (the page type picks which one), filtered by type,
 * account and period. A tapped row opens its details.
 */
class HistoryFundViewModel(
    app: CosmosApplication,
    private val historyFundStorage: HistoryFundStorage,
    localizationManager: LocalizationManager,
) : CosmosViewModel() {

    /**
     * All three controllers share the view model's trigger, which their applied sets feed into
     * through the sources added in init.
     */
    internal val accountFilterController = HistoryFundAccountFilterStateController(trigger, app, localizationManager)
    internal val typeFilterController = HistoryFundTypeFilterStateController(trigger, localizationManager)
    internal val timeFilterController = HistoryFundTimeFilterStateController(trigger, app, localizationManager)

    private val filterItems = CosmosLiveData<List<BaseDiffItem>>().apply { setDefaultValue(emptyList()) }
    /**
     * Holds the number returned by HistoryFundFilters.getFilterCount for the latest applied
     * filters. isFilterApplied reads it at call time.
     */
    private val filterCount = CosmosLiveData(0)

    val filterItemsLiveData: LiveData<List<BaseDiffItem>> get() = filterItems
    val filterCountLiveData: LiveData<Int> get() = filterCount

    /**
     * isFilterApplied is true only when filterCount is above zero. The two empty models share an
     * image but differ in text, and only the filter one has a subtitle.
     */
    val pagedListComponent = PagedListComponent<PagedListItem, HistoryFundFilters, PagedListResult<PagedListItem>>(
        app,
        viewModelScope,
        fetch = historyFundStorage::getPagedData,
        mapper = HistoryFundUIMapper(),
        isFilterApplied = { (filterCount.value ?: 0) > 0 },
        navActionMapper = ::toDetailsAction,
        config = PagedListConfig(
            getDomainItemsCount = List<PagedListItem>::historyFundItemsCount,
            emptyResultModel = EmptyResultsModel(
                imageRes = R.drawable.ic_empty_no_filter_result,
                titleText = localizationManager.getText(R.string.history_fund_empty)
            ),
            emptyResultFilterModel = FilterEmptyResultsModel(
                imageRes = R.drawable.ic_empty_no_filter_result,
                titleText = localizationManager.getText(R.string.no_results),
                subtitleText = localizationManager.getText(R.string.adjust_search_criteria)
            ),
            initialState = emptyList()
        )
    )

    /**
     * The paged list's item clicks, as navigation actions.
     */
    val navigationFlow = pagedListComponent.navActions

    /**
     * All three sources run the same callback, so a change in any one re-reads every controller's
     * applied set.
     */
    init {
        trigger.addSource(typeFilterController.getAppliedFiltersLiveData()) { applyFilters() }
        trigger.addSource(accountFilterController.getAppliedFiltersLiveData()) { applyFilters() }
        trigger.addSource(timeFilterController.getAppliedFiltersLiveData()) { applyFilters() }
        // The type options arrive only after fetchType returns. Until then the type filter offers
        // no options.
        viewModelScope.launch {
            typeFilterController.updateFundTypeFilters(historyFundStorage.fetchType())
        }
    }

    /**
     * "TYPE_FUNDS" lists fund movements with the type filter; any other page type lists
     * withdrawal requests, which have no type filter.
     */
    fun setPageType(pageType: String) {
        // The storage gets the page type before the switchers are rebuilt. Only the exact string
        // "TYPE_FUNDS" adds the type switcher.
        historyFundStorage.setPageType(pageType)
        buildFilterItems(pageType == "TYPE_FUNDS")
    }

    /**
     * Switcher ids come from each controller's hashCode, so a switcher keeps the same id across
     * rebuilds in one view model. The order is type (when present), then account, then time.
     */
    private fun buildFilterItems(withTypeFilter: Boolean) {
        val items = mutableListOf<BaseDiffItem>()
        if (withTypeFilter) {
            items += FilterSwitcherItem(
                id = typeFilterController.hashCode().toLong(),
                title = R.string.Lx,
                tag = "HistoryFundStatusFilter",
                showReset = true,
                controller = typeFilterController,
                type = FilterType.TRANSACTION_TYPE,
            )
        }
        items += FilterSwitcherItem(
            id = accountFilterController.hashCode().toLong(),
            title = R.string.q8,
            tag = "HistoryFundAccount",
            showReset = true,
            controller = accountFilterController,
            type = FilterType.ACCOUNT,
        )
        items += FilterSwitcherItem(
            id = timeFilterController.hashCode().toLong(),
            title = R.string.Ix,
            tag = "HistoryFundTime",
            showReset = true,
            controller = timeFilterController,
            type = FilterType.TIME,
        )
        filterItems.dispatchValue(items)
    }

    private fun applyFilters() {
        // Types are passed as the values of the applied DTOs, accounts as all applied items, and
        // time as the result of firstOrAllTime on the applied periods. Applied types are included
        // even when the page has no type switcher.
        val filters = HistoryFundFilters(
            type = typeFilterController.appliedFilters.map { it.value },
            account = accountFilterController.appliedFilters.toList(),
            time = timeFilterController.appliedFilters.firstOrAllTime()
        )
        // setValueIfChanged skips the update when the count is unchanged, but the filters are
        // still passed to the list on every call.
        filterCount.setValueIfChanged(filters.getFilterCount())
        pagedListComponent.setFilters(filters)
    }

    /**
     * Both row kinds map to the same details action, built from their type and id. Any other item
     * gives Empty.
     */
    private fun toDetailsAction(item: PagedListItem): NavAction =
        when (item) {
            is HistoryFundModel -> OpenHistoryFundDetails(item.type, item.id)
            is WithdrawalRequestModel -> OpenHistoryFundDetails(item.type, item.id)
            else -> Empty
        }
}
