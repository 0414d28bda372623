/*
 * Drives the order history screen: a paged order list filtered by order status and by time. Each
 * of the two filter controllers publishes its applied selection. The `init` block combines both
 * into one `HistoryOrderFilters` value, stores it in `appliedFiltersLiveData`, and from there
 * hands it to `pagedListComponent` through `trigger`. The filter bar's reset item sends an event
 * that clears both controllers. Every auth action reloads the list. Tapping an order or the
 * empty-state button emits a `NavAction` on `navFlow`, and each filter change or reset is reported
 * to analytics.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HistoryFilterReset
import ua.ralnorex.cosmos.analytics.events.HistoryFilterStatus
import ua.ralnorex.cosmos.analytics.events.HistoryFilterTime
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenHistoryTradeDetails
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FetchingPrerequisites
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.ralnorex.cosmos.ui.pagedlist.PagedListResult
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.history.HistoryPrerequisitesComponent
import ua.ralnorex.cosmos.ui.portfolio.history.order.data.OrderHistoryStorage
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderFilters
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.HistoryOrderModel
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.time.HistoryTradeTimeFilterController
import ua.ralnorex.cosmos.ui.portfolio.history.trade.firstOrLastWeekItem
import ua.ralnorex.cosmos.ui.portfolio.history.trade.historyOrderItemsCount
import ua.ralnorex.cosmos.utils.events.enums.FilterType
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.core.livedata.Event

internal class HistoryOrderViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val orderHistoryStorage: OrderHistoryStorage,
    historyOrderUIMapper: HistoryOrderUIMapper,
    private val localizationManager: LocalizationManager,
    private val prerequisitesComponent: HistoryPrerequisitesComponent,
    private val authManager: AuthManager,
    private val bonusV2Manager: BonusV2Manager,
    private val accountsDataManager: CosmosAccountsDataManager,
) : CosmosViewModel() {
    
    /**
     * Has no initial value, so the mapped LiveData below stay empty until `combine` first emits,
     * which needs both controllers to have emitted. Until then `isFilterApplied` falls back to
     * false.
     */
    private val appliedFiltersLiveData = MutableLiveData<HistoryOrderFilters>()
    /**
     * Feeds the reset item's state and gates `updateHasResults`; it stays empty until
     * `appliedFiltersLiveData` is set.
     */
    private val filtersActiveLiveData = appliedFiltersLiveData.map { appliedFilters -> appliedFilters.hasActiveFilters() }
    /**
     * Starts as true, so the empty state is not shown before the first page result arrives.
     */
    private val hasResultsLiveData = CosmosLiveData<Boolean>(true)
    
    /**
     * Given to `FilterResetItem`, which posts into it. `trigger` observes it and calls
     * `onResetEvent`.
     */
    private val resetEventLiveData = CosmosLiveData<Event<*>>()
    
    val statusFilterController =
        HistoryOrderStatusFilterStateController(trigger, localizationManager)
    val timeFilterController =
        HistoryTradeTimeFilterController(trigger, localizationManager)
    
    val filterItemsLiveData = CosmosLiveData<List<BaseDiffItem>>().apply {
        setDefaultValue(emptyList())
    }
    
    /**
     * Default capacity is rendezvous, so each `send` suspends until a collector of `navFlow` takes
     * the action. With `receiveAsFlow`, each action goes to only one collector.
     */
    private val navChannel: Channel<NavAction> = Channel()
    val navFlow: Flow<NavAction> = navChannel.receiveAsFlow()
    
    /**
     * Declared before `init`, so it already exists when the `trigger` sources and the auth
     * collector use it. `isFilterApplied` is a lambda and reads the current filters on each call.
     * Every page result is passed to `updateHasResults`.
     */
    val pagedListComponent = PagedListComponent(
        app,
        viewModelScope,
        orderHistoryStorage::getPagedData,
        historyOrderUIMapper,
        isFilterApplied = { appliedFiltersLiveData.value?.hasActiveFilters() ?: false },
        navActionMapper = { trade -> toOrderNavAction(trade) },
        onResult = ::updateHasResults,
        config = createPagedListConfig(),
        bonusV2Manager = bonusV2Manager
    )
    
    /**
     * The same instance as `hasResultsLiveData`, exposed without the private name.
     */
    val emptyResultsLiveData = hasResultsLiveData
    
    /**
     * Each read of this getter builds a new mapped LiveData, so an observer should keep the
     * instance it got.
     */
    val filterCountLiveData: LiveData<Int>
        get() = appliedFiltersLiveData.map { it.countActiveFilters() }
    
    /**
     * Recomputed on every read. Here it is read once, when `createPagedListConfig` runs during
     * construction.
     */
    private val fetchingPrerequisites: FetchingPrerequisites get() = prerequisitesComponent.createFetchingPrerequisites(app)
    
    init {
        
        // `onEach` runs before combining, so analytics sees every emission of each controller,
        // including the first ones. `combine` only emits after both flows have emitted, and then
        // on every later change of either.
        viewModelScope.launch {
            combine(
                statusFilterController.getAppliedFiltersLiveData()
                    .asFlow()
                    .onEach(::trackStatusFilter),
                timeFilterController.getAppliedFiltersLiveData()
                    .asFlow()
                    .onEach(::trackTimeFilter),
                transform = { statusFilter, timeFilter ->
                    createFilters(statusFilter, timeFilter)
                }
            )
                .collect {
                    // `viewModelScope` runs on the main dispatcher, so setting `value` directly is
                    // allowed here.
                    appliedFiltersLiveData.value = it
                }
        }
        
        // apply filtering
        trigger.addSource(appliedFiltersLiveData) {
            // Every new combined filters value is pushed into the paged list.
            pagedListComponent.setFilters(it)
        }
        
        trigger.addSource(resetEventLiveData, ::onResetEvent)
        
        // Builds the filter bar. Each switcher's id comes from its controller's `hashCode`. Only
        // the status switcher shows a reset, and the reset item gets the event sink plus the
        // active-filters flag for its state.
        filterItemsLiveData.dispatchValue(
            listOf(
                FilterSwitcherItem(
                    statusFilterController.hashCode().toLong(),
                    R.string.Jz,
                    TAG_STATUS_FILTER,
                    showReset = true,
                    controller = statusFilterController,
                    type = FilterType.STATUSES,
                ),
                FilterSwitcherItem(
                    timeFilterController.hashCode().toLong(),
                    R.string.Kz,
                    TAG_TIME_FILTER,
                    showReset = false,
                    controller = timeFilterController,
                    type = FilterType.TIME,
                ),
                FilterResetItem(0, resetEventLiveData, filtersActiveLiveData),
            )
        )
        
        // reload the list after every auth action
        viewModelScope.launch {
            // Refreshes on every emission and ignores the emitted value.
            authManager.authActionWithResultFlow
            .collect {
                pagedListComponent.refresh()
            }
        }
    }
    
    /**
     * Launches a coroutine so non-suspending callbacks can send on the rendezvous channel without
     * blocking.
     */
    private fun dispatchNavigation(navAction: NavAction) {
        viewModelScope.launch {
            navChannel.send(navAction)
        }
    }
    
    /**
     * While filters are active the flag is left untouched, so it only reflects unfiltered results.
     * For example, `totalCount` 0 with no filters gives false, and 3 gives true.
     */
    private fun updateHasResults(result: PagedListResult<HistoryOrderModel>) {
        if (filtersActiveLiveData.value == true) return
        hasResultsLiveData.dispatchValue(result.totalCount > 0)
    }
    
    /**
     * The status collection is copied into a list. The time collection is narrowed to a single
     * item by `firstOrLastWeekItem`.
     */
    private fun createFilters(
        statuses: Collection<OrderStatus>,
        time: Collection<FilterTimeItem>
    ): HistoryOrderFilters {
        return HistoryOrderFilters(
            statuses = statuses.toList(),
            time = firstOrLastWeekItem(time),
        )
    }
    
    /**
     * Sets up two empty states, one for no data and one for no matches under filters. The initial
     * state is `EXPECTED_ITEMS_ON_FIRST_PAGE_COUNT` placeholders, and only the first one uses a
     * different layout. The list does not start loading on creation.
     */
    private fun createPagedListConfig(): PagedListConfig {
        return PagedListConfig(
            getDomainItemsCount = { items -> items.historyOrderItemsCount() },
            emptyResultModel = EmptyResultsModel(
                imageRes = R.drawable.v1,
                titleText = localizationManager.getText(R.string.JU),
                subtitleText = localizationManager.getText(R.string.IU),
                buttonText = localizationManager.getText(R.string.KL),
                buttonClick = ::openCategoryFromEmpty
            ),
            emptyResultFilterModel = FilterEmptyResultsModel(
                imageRes = R.drawable.va,
                titleText = localizationManager.getText(R.string.qM),
                subtitleText = localizationManager.getText(R.string.Le0)
            ),
            initialState = (0 until EXPECTED_ITEMS_ON_FIRST_PAGE_COUNT).map { index ->
                PagedListItem.Placeholder(
                    if (index == 0) R.layout.N1 else R.layout.Y7
                )
            },
            prerequisites = fetchingPrerequisites,
            loadOnStart = false
        )
    }
    
    private fun openCategoryFromEmpty() {
        dispatchNavigation(OpenCategory())
    }
    
    /**
     * Sends the lowercase status names joined by commas. For example, statuses named A and B give
     * "a,b", and an empty selection gives an empty string.
     */
    private fun trackStatusFilter(statuses: Collection<OrderStatus>) {
        analyticsManager.trackEvent(
            HistoryFilterStatus(
                SCREEN_NAME,
                statuses.joinToString(",") { it.name.lowercase() },
            )
        )
    }
    
    /**
     * If the collection is empty, no event is sent. The three vals are only assigned and used
     * inside the `let`, which is what lets them be declared without initial values.
     */
    private fun trackTimeFilter(time: Collection<FilterTimeItem>) {
        val from: String
        val until: String
        val timespan: String
        
        time.firstOrNull()?.let { selectedTime ->
            timespan = selectedTime.name.lowercase()
            
            with(selectedTime) {
                // Real bounds are reported only for a custom period with a non-zero bound. For
                // example, a custom period with start 1000 and end 2000 gives "1000" and "2000".
                // Any other type, or a zero bound, gives "N/A".
                from = if (start != 0L && type == FilterTime.CUSTOM_PERIOD.value)
                    start.toString()
                else
                    EV_PARAM_STATUS_NA
                until = if (end != 0L && type == FilterTime.CUSTOM_PERIOD.value)
                    end.toString()
                else
                    EV_PARAM_STATUS_NA
            }
            
            analyticsManager.trackEvent(
                HistoryFilterTime(
                    SCREEN_NAME,
                    timespan,
                    from,
                    until,
                )
            )
        }
    }
    
    /**
     * Clears both controllers and then logs one reset event with the value "all".
     */
    private fun resetFilters() {
        statusFilterController.clearFilters(ClearTarget.ALL)
        timeFilterController.clearFilters(ClearTarget.ALL)
        
        analyticsManager.trackEvent(
            HistoryFilterReset(
                tab = SCREEN_NAME,
                filterReset = EV_STATUS_FILTERS_ALL.lowercase(),
            )
        )
    }
    
    /**
     * Wraps the tapped order as `HistoryDetailsModel.Order` for the details screen.
     */
    private fun toOrderNavAction(model: HistoryOrderModel): NavAction {
        val details = HistoryDetailsModel.Order(model)
        return OpenHistoryTradeDetails(details)
    }
    
    /**
     * The event's payload is ignored; any reset event clears everything.
     */
    private fun onResetEvent(event: Event<*>) {
        resetFilters()
    }
    
    companion object {
        /**
         * Used as the screen or tab value in every analytics event sent from this class.
         */
        private const val SCREEN_NAME = "orders"
        /**
         * The number of placeholder rows shown before the first page loads.
         */
        private const val EXPECTED_ITEMS_ON_FIRST_PAGE_COUNT = 10
        private const val TAG_STATUS_FILTER = "HistoryOrderStatusFilter"
        private const val TAG_TIME_FILTER = "HistoryOrderTimeFilter"
        private const val EV_PARAM_STATUS_NA = "N/A"
        private const val EV_STATUS_FILTERS_ALL = "ALL"
    }
}
