/*
 * Drives the trade history screen. It merges the instrument, status and time filter controllers
 * into one HistoryTradeFilters value, hands that value to a PagedListComponent that fetches pages
 * from TradeHistoryStorage, and turns each fetch result into the header, the instrument choices
 * and the has-items flag. The data-display filter is handled separately: it changes the mapper's
 * options and reloads the list without touching the fetch filters. Every filter change is also
 * sent to analytics. Navigation requests go out through a channel-backed flow, and each auth
 * action result triggers a list refresh.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.HistoryFilterInstruments
import ua.ralnorex.cosmos.analytics.events.HistoryFilterReset
import ua.ralnorex.cosmos.analytics.events.HistoryFilterStatus
import ua.ralnorex.cosmos.analytics.events.HistoryFilterTime
import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenHistoryTradeDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenTradeHistoryDataSelectionDialog
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.firstOrAllTime
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.FetchingPrerequisites
import ua.ralnorex.cosmos.ui.pagedlist.FilterEmptyResultsModel
import ua.ralnorex.cosmos.ui.pagedlist.PagedListComponent
import ua.ralnorex.cosmos.ui.pagedlist.PagedListConfig
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.portfolio.history.HistoryPrerequisitesComponent
import ua.ralnorex.cosmos.ui.portfolio.history.eventName
import ua.ralnorex.cosmos.ui.portfolio.history.HistoryTradeDataSettingsChangedEvent
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.instruments.HistoryTradeInstrumentItem
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.instruments.HistoryTradeInstrumentsFilterController
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.status.HistoryTradeStatusFilterController
import ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.time.HistoryTradeTimeFilterController
import ua.ralnorex.cosmos.utils.events.enums.FilterType
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportPositionDto
import ua.gartevan.cosmos.utils.logDebug

/**
 * The filter controllers and the paged list are created at construction, so every dependency
 * listed here must be ready before the first observer attaches.
 */
internal class HistoryTradeViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val tradeHistoryStorage: TradeHistoryStorage,
    private val uiMapper: HistoryTradeUiMapper,
    private val localizationManager: LocalizationManager,
    private val prerequisitesComponent: HistoryPrerequisitesComponent,
    private val authManager: AuthManager,
    private val bonusManager: BonusV2Manager,
    private val accountsDataManager: CosmosAccountsDataManager,
) : CosmosViewModel() {
    val headerLiveData = CosmosLiveData<HistoryTradeHeaderModel?>(null)
    val hasItemsLiveData = CosmosLiveData(true)

    /**
     * Stays unset until the combined filter flow in init emits for the first time, so readers must
     * handle a null value.
     */
    private val filtersLiveData = MutableLiveData<HistoryTradeFilters>()
    /**
     * Tells the reset item whether any filter is active; onResult also reads it and treats null
     * the same as false.
     */
    private val resetEnabledLiveData = filtersLiveData.map { it.hasActiveFilters() }
    /**
     * Fetches pages through tradeHistoryStorage and maps them with uiMapper, reading hasFilters so
     * it can choose between the plain empty state and the filtered empty state.
     */
    val pagedListComponent = PagedListComponent(
        app = app,
        coroutineScope = viewModelScope,
        fetch = tradeHistoryStorage::getPagedData,
        mapper = uiMapper,
        isFilterApplied = ::hasFilters,
        navActionMapper = ::toNavAction,
        onResult = ::onResult,
        config = historyTradePagedListConfig(),
        bonusV2Manager = bonusManager,
    )

    /**
     * The reset item writes into this; the trigger source added in init turns each write into
     * clearAllFilters.
     */
    private val resetEvent = CosmosLiveData<Event<*>>()

    val instrumentsFilterController = HistoryTradeInstrumentsFilterController(trigger, localizationManager)
    val statusFilterController = HistoryTradeStatusFilterController(trigger, localizationManager)
    val timeFilterController = HistoryTradeTimeFilterController(trigger, localizationManager)
    val displayDataFilterController = HistoryTradeDisplayDataFilterController(trigger, localizationManager)

    val itemsLiveData = CosmosLiveData<List<BaseDiffItem>>().apply { setDefaultValue(emptyList()) }

    /**
     * A rendezvous channel: send suspends until a collector receives, which is why onClick sends
     * from a launched coroutine, and each action reaches only one collector.
     */
    private val navChannel = Channel<NavAction>()
    val navFlow = navChannel.receiveAsFlow()

    /**
     * The getter builds a new mapped LiveData on every access, so a caller should keep one
     * reference rather than read the property repeatedly.
     */
    val filterCountLiveData: LiveData<Int>
        get() = filtersLiveData.map { it.activeFilterCount() }

    init {
        viewModelScope.launch {
            // Blanks the header while a load runs on a list with no history order items, so stale
            // totals are not shown above the placeholders.
            pagedListComponent.loading.collect { loading ->
                if (loading && pagedListComponent.items.value.historyOrderItemsCount() == 0) {
                    headerLiveData.dispatchValue(null)
                }
            }
        }
        viewModelScope.launch {
            // combine emits only after all three controllers have produced a value, then again on
            // any change; the onEach hooks fire per controller emission, so the first value each
            // controller emits is also tracked.
            combine(
                instrumentsFilterController.getAppliedFiltersLiveData().asFlow()
                    .onEach(::trackInstrumentFilter),
                statusFilterController.getAppliedFiltersLiveData().asFlow()
                    .onEach(::trackStatusFilter),
                timeFilterController.getAppliedFiltersLiveData().asFlow()
                    .onEach(::trackTimeFilter),
            ) { instruments, statuses, time ->
                buildFilters(instruments, statuses, time)
            }.collect { filtersLiveData.value = it }
        }
        // Display-data changes bypass filtersLiveData, because they alter how rows are rendered,
        // not which rows are fetched.
        trigger.addSource(displayDataFilterController.getAppliedFiltersLiveData()) {
            applyDisplayDataFilter(it)
        }
        // Each merged filter value is passed to the paged list through the trigger source.
        trigger.addSource(filtersLiveData) { pagedListComponent.setFilters(it) }
        trigger.addSource(resetEvent) { clearAllFilters() }
        // The filter bar items are built once; each controller updates its own item afterwards.
        itemsLiveData.dispatchValue(buildFilterItems())
        // Refresh the list after every auth action result
        viewModelScope.launch {
            authManager
                .authActionWithResultFlow
                .collect { pagedListComponent.refresh() }
        }
    }

    override fun onCleared() {
        super.onCleared()

        instrumentsFilterController.onDestroy()
        statusFilterController.onDestroy()
        timeFilterController.onDestroy()
    }

    /**
     * Reloads rather than refreshes so rows already loaded are remapped with the new options.
     */
    private fun applyDisplayDataFilter(options: Collection<HistoryTradeDisplayDataFilterOption>) {
        analyticsManager.trackEvent(HistoryTradeDataSettingsChangedEvent(options))
        uiMapper.setFilterOptions(options.toList())
        pagedListComponent.reload()
    }

    /**
     * Switcher ids come from the controllers' hash codes and stay stable for the ViewModel's
     * lifetime; the reset item uses 0. The time switcher has no per-item reset.
     */
    private fun buildFilterItems(): List<BaseDiffItem> {
        return listOf(
            FilterSwitcherItem(
                id = instrumentsFilterController.hashCode().toLong(),
                title = R.string.Fz,
                tag = "HistoryTradeInstrumentsFilter",
                showReset = true,
                controller = instrumentsFilterController,
                type = FilterType.INSTRUMENTS,
            ),
            FilterSwitcherItem(
                id = statusFilterController.hashCode().toLong(),
                title = R.string.Jz,
                tag = "HistoryTradeStatusFilter",
                showReset = true,
                controller = statusFilterController,
                type = FilterType.STATUSES,
            ),
            FilterSwitcherItem(
                id = timeFilterController.hashCode().toLong(),
                title = R.string.Kz,
                tag = "HistoryTradeTimeFilter",
                showReset = false,
                controller = timeFilterController,
                type = FilterType.TIME,
            ),
            FilterResetItem(
                id = 0L,
                resetLiveData = resetEvent,
                resetStatusLiveData = resetEnabledLiveData
            )
        )
    }

    /**
     * The empty-state button opens a category, while the filtered empty state has no button.
     */
    private fun historyTradePagedListConfig() = PagedListConfig(
        getDomainItemsCount = List<PagedListItem>::historyOrderItemsCount,
        emptyResultModel = EmptyResultsModel(
            imageRes = R.drawable.v1,
            titleText = localizationManager.getText(R.string.KU),
            subtitleText = localizationManager.getText(R.string.IU),
            buttonText = localizationManager.getText(R.string.KL),
            buttonClick = { onClick(OpenCategory()) }
        ),
        emptyResultFilterModel = FilterEmptyResultsModel(
            imageRes = R.drawable.va,
            titleText = localizationManager.getText(R.string.rM),
            subtitleText = localizationManager.getText(R.string.Le0)
        ),
        initialState = createPlaceholders(),
        prerequisites = createFetchingPrerequisites(),
    )

    /**
     * Ten placeholders: position 0 uses W7, position 1 uses N1, and positions 2 to 9 use V7.
     */
    private fun createPlaceholders() = List(10) { position ->
        val layout = when (position) {
            0 -> R.layout.W7
            1 -> R.layout.N1
            else -> R.layout.V7
        }
        PagedListItem.Placeholder(layout)
    }

    private fun createFetchingPrerequisites(): FetchingPrerequisites = prerequisitesComponent
        .createFetchingPrerequisites(app)

    /**
     * Time allows only one selection, so firstOrAllTime reduces the collection to a single item or
     * the all-time default.
     */
    private fun buildFilters(
        symbols: Collection<HistoryTradeInstrumentItem>,
        statuses: Collection<HistoryTradeClosingOrderType>,
        time: Collection<FilterTimeItem>,
    ): HistoryTradeFilters {
        return HistoryTradeFilters(
            symbols = symbols.toList(),
            statuses = statuses.toList(),
            time = time.firstOrAllTime()
        )
    }

    private fun onClick(navAction: NavAction) {
        viewModelScope.launch { navChannel.send(navAction) }
    }

    /**
     * Failures while building the header or populating instruments are logged and swallowed, so
     * one bad result does not crash collection.
     */
    private fun onResult(result: TradeHistoryPagedListResult) {
        kotlin.runCatching {
            headerLiveData.dispatchValue(
                uiMapper.buildHeaderModel(
                    result = result, onDataClick = { onClick(OpenTradeHistoryDataSelectionDialog) }
                )
            )

            // Instrument choices come from the symbols in the latest result.
            instrumentsFilterController.populateInstruments(result.symbols)

            // hasItems is updated only when no filter is active; for example, totalCount 0 with no
            // filters sets it to false, while a filtered empty result leaves it unchanged.
            if (resetEnabledLiveData.value == null || resetEnabledLiveData.value == false) {
                hasItemsLiveData.dispatchValue(result.totalCount > 0)
            }
        }.exceptionOrNull()?.let { logDebug(this, "fifi HistoryTradeViewModel onResult error=${it.message}") }
    }

    /**
     * Returns false before the first merged filter value exists.
     */
    private fun hasFilters(): Boolean {
        val filters = filtersLiveData.value
        return filters?.hasActiveFilters() ?: false
    }

    private fun toNavAction(dto: HistoryReportPositionDto): NavAction = OpenHistoryTradeDetails(
        HistoryDetailsModel.Trade(dto)
    )

    /**
     * Sends the selected symbols as one comma-joined string, for example two symbols A and B
     * become "A,B"; an empty selection sends an empty string.
     */
    private fun trackInstrumentFilter(symbols: Collection<HistoryTradeInstrumentItem>) {
        analyticsManager.trackEvent(
            HistoryFilterInstruments(symbols.joinToString(",") { it.symbol })
        )
    }

    private fun trackStatusFilter(statuses: Collection<HistoryTradeClosingOrderType>) {
        analyticsManager.trackEvent(
            HistoryFilterStatus("trades", statuses.joinToString(",") { it.eventName() })
        )
    }

    /**
     * Tracks only the first time item; an empty collection sends nothing.
     */
    private fun trackTimeFilter(time: Collection<FilterTimeItem>) {
        time
            .firstOrNull()
            ?.let { timeItem ->
                val startTime = if (timeItem.start != 0L && timeItem.type == FilterTime.CUSTOM_PERIOD.value) timeItem.start.toString() else "N/A"
                val endTime = if (timeItem.end != 0L && timeItem.type == FilterTime.CUSTOM_PERIOD.value) timeItem.end.toString() else "N/A"
                analyticsManager.trackEvent(
                    HistoryFilterTime(
                        tab = "trades",
                        timePeriod = timeItem.name.lowercase(),
                        customPeriodDateFrom = startTime,
                        customPeriodDateTo = endTime
                    )
                )
            }
    }

    /**
     * Each controller is cleared in turn, so the combine in init may emit intermediate filter
     * values before all three are empty.
     */
    private fun clearAllFilters() {
        timeFilterController.clearFilters(ClearTarget.ALL)
        statusFilterController.clearFilters(ClearTarget.ALL)
        instrumentsFilterController.clearFilters(ClearTarget.ALL)
        // The reset is reported with the lowercase value "all".
        analyticsManager.trackEvent(
            HistoryFilterReset("trades", "ALL".lowercase())
        )
    }

}
