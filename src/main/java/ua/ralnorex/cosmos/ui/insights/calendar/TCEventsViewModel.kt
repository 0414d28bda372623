/*
 * Loads economic calendar events through a data manager, turns them into list items and exposes
 * loading, empty, refresh and filter state as LiveData. Five filter controllers for G7, Europe,
 * all countries, volatility and time are added as sources of the shared trigger. After each
 * source's first emission is skipped, a change clears the data manager cache and reloads with the
 * new value, reusing the other parameters from the old cache params. The three country filters
 * share one combined selection and are pushed back into sync after each change. Init registers a
 * reload on language change, fetches countries, subscribes to the sources and builds the filter
 * items; loadFirstTimeIfNeeded starts the first load.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CalendarFilterApply
import ua.ralnorex.cosmos.analytics.events.CalendarFilterReset
import ua.ralnorex.cosmos.analytics.events.InsightsRefreshClickedEvent
import ua.ralnorex.cosmos.core.action.toggle.ToggleAction
import ua.ralnorex.cosmos.core.action.toggle.ToggleActionHandler
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.PERIOD
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem
import ua.ralnorex.cosmos.ui.filter.result.FilterResultsStateEditor
import ua.ralnorex.cosmos.ui.filter.result.FilterResultsViewState
import ua.ralnorex.cosmos.ui.filter.result.LoadType
import ua.ralnorex.cosmos.ui.filter.toFilterTimeItem
import ua.ralnorex.cosmos.ui.insights.calendar.filter.countries.TCEventsAllCountriesFilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.filter.countries.TCEventsEuropeFilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.filter.countries.TCEventsG7FilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.filter.time.TCEventsTimeFilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.filter.volatility.TCEventsVolatilityFilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.unils.TCEventsTransformer
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.insights.news.TradeViewComponent
import ua.ralnorex.cosmos.ui.insights.news.TradingViewWebClient
import ua.ralnorex.cosmos.ui.web.base.BaseWebViewModel
import ua.ralnorex.cosmos.utils.events.enums.FilterType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.utils.logError

/**
 * Serves as both the filter results state and its editor, and handle forwards list toggle actions
 * to onToggleAction.
 */
@ExperimentalCoroutinesApi
class TCEventsViewModel(
    app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val eventsDataManager: TCEventsDataManager,
    private val eventsTransformer: TCEventsTransformer,
    private val offsetHandler: CalendarFilterOffsetHandler,
    languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val localizationManager: LocalizationManager,
    navAssistant: NavAssistant,
    deeplinkParser: DeeplinkParser,
    private val tradeViewComponent: TradeViewComponent,
) : BaseWebViewModel(navAssistant, deeplinkParser),
    FilterResultsViewState<BaseEventItem>,
    FilterResultsStateEditor<BaseEventItem>,
    ToggleActionHandler<Int> {

    /**
     * Set only after load() returns in loadFirstTimeIfNeeded, so later calls do not load again.
     */
    private var initialLoadDone: Boolean = false

    // The first emission of each filter source is skipped
    private var g7Synced: Boolean = false
    private var europeSynced: Boolean = false
    private var allCountriesSynced: Boolean = false
    private var volatilitySynced: Boolean = false
    private var timeSynced: Boolean = false
    /**
     * Holds the running request so that loadEvents can cancel it before starting a new one; only
     * the latest request writes results.
     */
    private var loadJob: Job? = null

    /**
     * The built list without the footer; results and contentOrFiltersState are both mapped from
     * it, so they recompute only when it emits.
     */
    private val rawEvents = CosmosLiveData<List<BaseEventItem>>()
    private val eventsVisible = CosmosLiveData<Boolean>()
    private val emptyResults = CosmosLiveData<EmptyResultsModel?>()
    private val loading = CosmosLiveData<Boolean>()
    /**
     * Exposed as isSwipeEnabled and starts true.
     */
    private val placeholderVisible = CosmosLiveData(true)
    private val isExpanded = CosmosLiveData(false)
    /**
     * Exposed as refreshingState; setShowButton sets it only when the show flag is on, the list is
     * not empty and the data manager reports a next page, and each refresh resets it to false.
     */
    private val filterResetVisible = CosmosLiveData(false)
    private val swipeRefreshing = CosmosLiveData<Boolean>()
    private val showButtonFlag = CosmosLiveData(false)
    /**
     * Decides whether withFooterItem appends the EMPTY footer; an empty LOAD_NEXT turns it off and
     * every REFRESH or SWIPE_REFRESH turns it back on.
     */
    private val footerVisible = CosmosLiveData(true)

    val contentOrFiltersState: LiveData<Boolean> = rawEvents.map { list -> hasContentOrFilters(list) }
    override val results: LiveData<List<BaseEventItem>> = rawEvents.map { input -> withFooterItem(input) }
    override val isRefreshVisible: LiveData<Boolean> = eventsVisible
    override val emptyState: LiveData<EmptyResultsModel?> = emptyResults
    override val isLoading: LiveData<Boolean> = loading
    override val isSwipeEnabled: LiveData<Boolean> = placeholderVisible
    private val expandedLiveData: LiveData<Boolean> = isExpanded
    val refreshingState: LiveData<Boolean> = filterResetVisible
    override val isRefreshing: LiveData<Boolean> = swipeRefreshing

    /**
     * Ids of expanded items; each toggle replaces the whole set rather than mutating it, so the
     * source emits and the list is rebuilt.
     */
    private val expandedItemIds = CosmosLiveData(HashSet<Int>())
    /**
     * Emitted by the FilterResetItem and handled by handleFilterReset through the trigger.
     */
    private val filterResetEvent = CosmosLiveData<Event<Unit>>()
    /**
     * Drives the reset item's state; handleFilterCount keeps it true whenever the applied filter
     * count is above zero.
     */
    private val hasActiveFilters = CosmosLiveData(false)
    /**
     * These controllers are the sources observed in subscribeToFilterUpdates and also appear as
     * items in buildFilterItems.
     */
    val g7FilterController = TCEventsG7FilterStateController(trigger)
    val europeFilterController = TCEventsEuropeFilterStateController(trigger)
    val allCountriesFilterController = TCEventsAllCountriesFilterStateController(trigger)
    val volatilityFilterController = TCEventsVolatilityFilterStateController(trigger)
    val timeFilterController = TCEventsTimeFilterStateController(trigger, app)
    private val filterItems = CosmosLiveData<List<BaseDiffItem>>().apply { setDefaultValue(emptyList()) }
    /**
     * Sum of selected countries, volatility count and non-default time items, computed in
     * sendFilterCountUpdate and zeroed on reset.
     */
    private val appliedFilterCount = CosmosLiveData<Int>().apply { setDefaultValue(0) }
    /**
     * Combined country selection across the three country filters; it is the countries parameter
     * sent on country changes.
     */
    private val selectedCountries = mutableSetOf<Country>()

    /**
     * The previous combined selection restricted to each group; applyCountrySelection subtracts
     * the new selection from these to find what the user deselected.
     */
    private var g7Countries: List<Country> = emptyList()
    private var europeCountries: List<Country> = emptyList()
    private var allCountries: List<Country> = emptyList()

    /**
     * True until the first loadEvents call, so load() does not track a refresh click for the first
     * REFRESH.
     */
    private var initialLoadPending: Boolean = true

    private val tradingViewWebClient =
        TradingViewWebClient(observableFlags, navAssistant, deeplinkParser, viewModelScope)
    override val webClient: TradingViewWebClient get() = tradingViewWebClient

    val filterCount: LiveData<Int> get() = appliedFilterCount

    val filters: LiveData<List<BaseDiffItem>> get() = filterItems

    /**
     * Stores the flag, then recomputes the reset visibility from it, the current list and the next
     * page state; requireValue assumes rawEvents already holds a list.
     */
    override fun setShowButton(showButton: Boolean) {
        showButtonFlag.setValueIfChanged(showButton)
        filterResetVisible.setValueIfChanged(
            showButtonFlag.requireValue() && rawEvents.requireValue().isNotEmpty() && eventsDataManager.hasNextPage()
        )
    }

    /**
     * Reconciles the shared selection with the new G7 choice, then reloads with it.
     */
    private fun applyG7Countries(countries: Collection<Country>) {
        applyCountrySelection(g7FilterController, countries.toSet())
        updateFilteredCountries()
    }

    private fun applyEuropeCountries(countries: Collection<Country>) {
        applyCountrySelection(europeFilterController, countries.toSet())
        updateFilteredCountries()
    }

    private fun applyAllCountries(countries: Collection<Country>) {
        applyCountrySelection(allCountriesFilterController, countries.toSet())
        updateFilteredCountries()
    }

    /**
     * Only the first time item is used; when the collection is empty, null goes to the offset
     * handler for both ends of the range.
     */
    private fun applyTimeFilter(time: Collection<FilterTimeItem>) {
        val cache = eventsDataManager.cache
        // Old params are read before clearCache because clearing the cache drops them, and the
        // other filters must carry over.
        val oldParams = cache?.params
        eventsDataManager.clearCache()
        loadEvents(
            fromDate = offsetHandler.getFilterTime(time.firstOrNull(), PERIOD.START),
            toDate = offsetHandler.getFilterTime(time.firstOrNull(), PERIOD.END),
            volatility = oldParams?.volatility,
            countries = oldParams?.countries,
            loadType = LoadType.REFRESH,
        )
        // Recounts filters after the reload starts, which may also send the apply analytics event.
        sendFilterCountUpdate()
    }

    /**
     * Replaces only the volatility parameter; dates and countries come from the params cached
     * before clearing.
     */
    private fun applyVolatilityFilter(filteredItems: Collection<Volatility>) {
        val cache = eventsDataManager.cache
        val oldParams = cache?.params
        eventsDataManager.clearCache()
        loadEvents(
            fromDate = oldParams?.fromDate,
            toDate = oldParams?.toDate,
            volatility = filteredItems.toList(),
            countries = oldParams?.countries,
            loadType = LoadType.REFRESH,
        )
        sendFilterCountUpdate()
    }

    /**
     * Mirrors the count into hasActiveFilters, for example 3 gives true and 0 gives false.
     */
    private fun handleFilterCount(count: Int) {
        hasActiveFilters.setValueIfChanged(count > 0)
    }

    /**
     * Clears every controller and the combined selection, then reloads with no explicit
     * parameters; since the cache was just cleared, loadEvents finds no old params, so dates stay
     * null and volatility and countries become empty lists.
     */
    private fun handleFilterReset(event: Event<Unit>) {
        g7FilterController.clearFilters(ClearTarget.ALL, false)
        europeFilterController.clearFilters(ClearTarget.ALL, false)
        allCountriesFilterController.clearFilters(ClearTarget.ALL, false)
        volatilityFilterController.clearFilters(ClearTarget.ALL, false)
        timeFilterController.clearFilters(ClearTarget.ALL, false)
        appliedFilterCount.setValueIfChanged(0)
        selectedCountries.clear()
        eventsDataManager.clearCache()
        loadEvents(loadType = LoadType.REFRESH)
        analyticsManager.trackEvent(CalendarFilterReset(FullStoryActions.CALENDAR_FILTER_BOTTOM_SHEET.actionName))
    }

    /**
     * Builds the union of the three controllers' applied countries, then drops those that were in
     * the changed group before but are missing from its new selection. For example, if g7Countries
     * was [A, B], the G7 selection is now {A} and the union is {A, B, C}, B is removed, leaving
     * [A, C].
     */
    private fun applyCountrySelection(selected: RegularFilterStateController<Country>, countries: Set<Country>) {
        val allList = allCountriesFilterController.appliedFilters.toList()
        val europeList = europeFilterController.appliedFilters.toList()
        val g7List = g7FilterController.appliedFilters.toList()
        // Countries deselected in the changed filter are removed from the combined selection
        val baseSelection = when (selected) {
            is TCEventsAllCountriesFilterStateController -> (allList + europeList + g7List).toSet()
                .filter { it !in (allCountries - countries) }
            is TCEventsEuropeFilterStateController -> (allList + europeList + g7List).toSet()
                .filter { it !in (europeCountries - countries) }
            is TCEventsG7FilterStateController -> (allList + europeList + g7List).toSet()
                .filter { it !in (g7Countries - countries) }
            else -> allList + europeList + g7List
        }
        // These become the previous lists for the next change; the Europe and G7 lists keep only
        // countries that the data manager lists for those groups.
        allCountries = baseSelection
        europeCountries = baseSelection.filter { it in eventsDataManager.europeanUnionCountries }
        g7Countries = baseSelection.filter { it in eventsDataManager.g7Countries }
        selectedCountries.clear()
        selectedCountries.addAll(baseSelection)
        // The controller that changed is not written back, because its own applied filters already
        // hold the new selection.
        if (selected !is TCEventsAllCountriesFilterStateController) {
            allCountriesFilterController.changeFilteredItems(selectedCountries.toHashSet())
        }
        if (selected !is TCEventsEuropeFilterStateController) {
            europeFilterController.changeFilteredItems(
                selectedCountries.filter { it in eventsDataManager.europeanUnionCountries }.toHashSet(),
            )
        }
        if (selected !is TCEventsG7FilterStateController) {
            g7FilterController.changeFilteredItems(
                selectedCountries.filter { it in eventsDataManager.g7Countries }.toHashSet(),
            )
        }
    }

    /**
     * A missing count counts as zero, so it has no active filters.
     */
    private fun hasAppliedFilters(): Boolean = (appliedFilterCount.value ?: 0) > 0

    /**
     * Item ids come from the controllers' hash codes and the reset item uses 0; the list is built
     * once in init.
     */
    private fun buildFilterItems() {
        val items = listOf(
            FilterSwitcherItem(
                id = g7FilterController.hashCode().toLong(),
                title = R.string.PB,
                tag = "CalendarCountriesG7Filter",
                showSearch = true,
                controller = g7FilterController,
                type = FilterType.COUNTRIES,
                showReset = true,
            ),
            FilterSwitcherItem(
                id = europeFilterController.hashCode().toLong(),
                title = R.string.OB,
                tag = "CalendarCountriesEuropeFilter",
                showSearch = true,
                controller = europeFilterController,
                type = FilterType.COUNTRIES,
                isExpandedDialog = true,
                showReset = true,
            ),
            FilterSwitcherItem(
                id = allCountriesFilterController.hashCode().toLong(),
                title = R.string.MB,
                tag = "CalendarCountriesAllFilter",
                showSearch = true,
                controller = allCountriesFilterController,
                type = FilterType.COUNTRIES,
                isExpandedDialog = true,
                showReset = true,
            ),
            FilterSwitcherItem(
                id = volatilityFilterController.hashCode().toLong(),
                title = R.string.QB,
                tag = "CalendarVolatilityFilter",
                showSearch = true,
                controller = volatilityFilterController,
                type = FilterType.VOLATILITY,
                showReset = true,
            ),
            FilterSwitcherItem(
                id = timeFilterController.hashCode().toLong(),
                title = R.string.Kz,
                tag = "CalendarTimeFilter",
                showSearch = false,
                controller = timeFilterController,
                type = FilterType.TIME,
                showReset = true,
            ),
            FilterResetItem(0L, filterResetEvent, hasActiveFilters),
        )
        filterItems.dispatchValue(items)
    }

    /**
     * Explicit arguments win; any null argument falls back to the params cached before this call,
     * so callers that clear the cache first must pass every value they want to keep.
     */
    private fun loadEvents(
        fromDate: Long? = null,
        toDate: Long? = null,
        volatility: List<Volatility>? = null,
        countries: List<Country>? = null,
        loadType: LoadType = LoadType.REFRESH,
    ) {
        initialLoadPending = false
        val cache = eventsDataManager.cache
        val oldParams = cache?.params
        // Cancelling first means a slow earlier response cannot overwrite the newer one.
        loadJob?.cancel()
        loadJob =
        viewModelScope.launch(Dispatchers.IO) {
            // Only full reloads show the refresh spinner and clear the empty state and reset
            // visibility; paging keeps the current screen.
            if (loadType == LoadType.REFRESH || loadType == LoadType.SWIPE_REFRESH) {
                swipeRefreshing.dispatchValue(true)
                emptyResults.setValueIfChanged(null)
                footerVisible.setValueIfChanged(true)
                filterResetVisible.setValueIfChanged(false)
            }
            // Dates may stay null, while volatility and countries fall back to empty lists when
            // neither an argument nor a cached value exists.
            val result =
            eventsDataManager.requestEvents(
                fromDate ?: oldParams?.fromDate,
                toDate ?: oldParams?.toDate,
                volatility ?: oldParams?.volatility ?: emptyList(),
                countries ?: oldParams?.countries ?: emptyList(),
                loadType,
            )
            when (result.status) {
                RestResult.RestStatus.SUCCESS -> {
                    loading.setValueIfChanged(false)
                    // An empty next page hides the footer and reposts the same list so results is
                    // mapped again without it. The early return skips the empty-state and spinner
                    // updates below, which a LOAD_NEXT never changed.
                    if (loadType == LoadType.LOAD_NEXT && result.data?.events?.isEmpty() == true) {
                        footerVisible.setValueIfChanged(false)
                        rawEvents.repost()
                        return@launch
                    }
                    refreshEventsList()
                    // Treats a list that was never set the same as an empty one.
                    val isEmpty = !rawEvents.hasValue() || rawEvents.requireValue().isEmpty()
                    eventsVisible.setValueIfChanged(!isEmpty)
                }
                else -> {
                    // Failed paging keeps what is already shown; a failed full load clears the
                    // list and hides refresh.
                    if (loadType != LoadType.LOAD_NEXT && loadType != LoadType.LOAD_PREV) {
                        rawEvents.setValueIfChanged(emptyList())
                        eventsVisible.setValueIfChanged(false)
                    }
                    loading.setValueIfChanged(false)
                }
            }
            // Runs after both success and failure, so the empty state matches the final list.
            emptyResults.setValueIfChanged(buildEmptyResultsModel())
            swipeRefreshing.dispatchValue(false)
        }
    }

    /**
     * Calls load with its default type only on the first call.
     */
    fun loadFirstTimeIfNeeded() {
        if (!initialLoadDone) {
            load()
            initialLoadDone = true
        }
    }

    private fun updateFilteredCountries() {
        val cache = eventsDataManager.cache
        val oldParams = cache?.params
        eventsDataManager.clearCache()
        loadEvents(
            fromDate = oldParams?.fromDate,
            toDate = oldParams?.toDate,
            volatility = oldParams?.volatility,
            countries = selectedCountries.toList(),
            loadType = LoadType.REFRESH,
        )
        sendFilterCountUpdate()
    }

    /**
     * Each filter source sets its synced flag on its first emission instead of applying it, so
     * subscribing does not start reloads; later emissions apply the selection. Expanded id changes
     * only rebuild the list from data already loaded.
     */
    private fun subscribeToFilterUpdates() {
        trigger.addSource(expandedItemIds) {
            refreshEventsList()
        }
        trigger.addSource(g7FilterController.getAppliedFiltersLiveData()) { selection ->
            if (g7Synced) applyG7Countries(selection) else g7Synced = true
        }
        trigger.addSource(europeFilterController.getAppliedFiltersLiveData()) { selection ->
            if (europeSynced) applyEuropeCountries(selection) else europeSynced = true
        }
        trigger.addSource(allCountriesFilterController.getAppliedFiltersLiveData()) { selection ->
            if (allCountriesSynced) applyAllCountries(selection) else allCountriesSynced = true
        }
        trigger.addSource(volatilityFilterController.getAppliedFiltersLiveData()) { selection ->
            if (volatilitySynced) applyVolatilityFilter(selection) else volatilitySynced = true
        }
        trigger.addSource(timeFilterController.getAppliedFiltersLiveData()) { selection ->
            if (timeSynced) applyTimeFilter(selection) else timeSynced = true
        }
        trigger.addSource(filterResetEvent, ::handleFilterReset)
        trigger.addSource(appliedFilterCount, ::handleFilterCount)
    }

    /**
     * The loading flag is raised only for a swipe refresh. A refresh click is tracked only after
     * the initial load, and swipe refreshes always are, with the pull field for swipes and the
     * click field otherwise.
     */
    override fun load(loadType: LoadType) {
        loading.setValueIfChanged(loadType == LoadType.SWIPE_REFRESH)
        if ((loadType == LoadType.REFRESH && !initialLoadPending) || loadType == LoadType.SWIPE_REFRESH) {
            analyticsManager.trackEvent(
                InsightsRefreshClickedEvent(
                    FullStoryActionFields.FIELD_TAB_CALENDAR.fieldName,
                    if (loadType == LoadType.SWIPE_REFRESH) FullStoryActionFields.FIELD_PULL.fieldName else FullStoryActionFields.FIELD_CLICK.fieldName

                )
            )
        }
        loadEvents(loadType = loadType)
    }

    /**
     * Delegates to the FilterResultsStateEditor implementation, chosen explicitly with a super
     * qualifier; resume does the same.
     */
    override fun pause(tag: String) {
        super<FilterResultsStateEditor>.pause(tag)
    }

    override fun resume(tag: String) {
        super<FilterResultsStateEditor>.resume(tag)
    }

    /**
     * For example, 3 selected countries, a volatility count of 2 and one non-default time item
     * give 5. Analytics are sent only when the total is above zero.
     */
    private fun sendFilterCountUpdate() {
        val countries = selectedCountries.size
        val volatility = volatilityFilterController.getFilterCountLiveData().value ?: 0
        val time = timeFilterController.appliedFilters.filter { !it.default }.size
        val filterCount = countries + volatility + time
        appliedFilterCount.setValueIfChanged(filterCount)
        if (appliedFilterCount.requireValue() > 0) {
            sendFilterAnalytics()
        }
    }

    /**
     * After applyCountrySelection, the G7 and Europe lists hold the selected countries of those
     * groups. So countriesFilter is set when every selected country is G7, the Europe field when
     * all are EU but not all G7, and allExceptEurope for mixed selections, or "All" when nothing
     * is selected.
     */
    private fun sendFilterAnalytics() {
        val countriesFilter = when {
            selectedCountries.isNotEmpty() &&
                g7Countries.containsAll(selectedCountries) -> selectedCountries.map { it.countryName }.toString()
            else -> null
        }
        val europeUnionCountriesFilter = when {
            selectedCountries.isNotEmpty() &&
                !g7Countries.containsAll(selectedCountries) &&
                europeCountries.containsAll(selectedCountries) -> selectedCountries.map { it.countryName }.toString()
            else -> null
        }
        val allExceptEurope = when {
            selectedCountries.isNotEmpty() &&
                !europeCountries.containsAll(selectedCountries) &&
                !g7Countries.containsAll(selectedCountries) &&
                allCountries.containsAll(selectedCountries) -> selectedCountries.map { it.countryName }.toString()
            selectedCountries.isEmpty() -> "All"
            else -> null
        }
        // No selected volatility is reported as all three levels.
        val appliedVolatilities = volatilityFilterController.appliedFilters
        val volatilityNew = if (appliedVolatilities.isEmpty()) {
            listOf(Volatility.LOW.value, Volatility.MEDIUM.value, Volatility.HIGH.value).toString()
        } else {
            appliedVolatilities.map { it.value }.toString()
        }
        // Without a time filter the default label "recent_and_next" is reported, lowercased with
        // the device locale.
        val appliedTimeFilter = timeFilterController.appliedFilters.firstOrNull()
        val calendarFilterTime =
        appliedTimeFilter?.name?.lowercase(Locale.getDefault())
            ?: "RECENT_AND_NEXT".lowercase(Locale.getDefault())
        // A zero start or end is reported as "N/A", as is a missing time filter.
        val calendarFilterFrom =
        when {
            appliedTimeFilter != null &&
                appliedTimeFilter.start != 0L -> appliedTimeFilter.start
                .toString()
            else -> "N/A"
        }
        val calendarFilterTo =
        when {
            appliedTimeFilter != null && appliedTimeFilter.end != 0L -> appliedTimeFilter.end.toString()
            else -> "N/A"
        }
        val event =
        CalendarFilterApply(
            countriesFilter,
            europeUnionCountriesFilter,
            allExceptEurope,
            volatilityNew,
            calendarFilterTime,
            calendarFilterFrom,
            calendarFilterTo,
        )
        analyticsManager.trackEvent(event)
    }

    fun onToggleAction(action: ToggleAction<Int>) {
        when (action) {
            is ToggleAction.Collapse<Int> -> {
                // A changed copy of the set is dispatched, so a list build in progress keeps its
                // own set. The trigger source then rebuilds the list with the new expanded
                // ids.
                expandedItemIds.dispatchValue(
                    HashSet(expandedItemIds.requireValue()).apply { remove(action.itemId) }
                )
            }
            is ToggleAction.Expand<Int> -> {
                // Same copy approach as collapse; adding an id already present leaves the set
                // unchanged but still dispatches it.
                expandedItemIds.dispatchValue(
                    HashSet(expandedItemIds.requireValue()).apply { add(action.itemId) }
                )
            }
        }
    }

    /**
     * Rebuilds items from the events the data manager holds, with the current expanded ids, so
     * toggles need no network request.
     */
    private fun refreshEventsList() {
        rawEvents.setValueIfChanged(
            eventsTransformer.buildEventItems(
                eventsDataManager.events,
                expandedItemIds.requireValue(),
            ),
        )
    }

    /**
     * On success fills each country controller with its group from the data manager. On failure it
     * only logs, so the controllers keep no available countries.
     */
    private fun loadCountries() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = eventsDataManager.requestCountries()
            when (response.status) {
                RestResult.RestStatus.SUCCESS -> {
                    g7FilterController.initAvailableFilters(eventsDataManager.g7Countries)
                    europeFilterController.initAvailableFilters(eventsDataManager.europeanUnionCountries)
                    allCountriesFilterController.initAvailableFilters(eventsDataManager.allCountries)
                }
                else ->
                    logError("Insight Calendar Filter - List of countries wasn't loaded")
            }
        }
    }

    /**
     * A non-empty list needs no empty state. With filters applied, a message without a button is
     * shown; otherwise a retry button calls load().
     */
    private fun buildEmptyResultsModel(): EmptyResultsModel? {
        return when {
            rawEvents.requireValue().isNotEmpty() -> null
            hasAppliedFilters() ->
                EmptyResultsModel(
                    imageRes = R.drawable.va,
                    titleText = localizationManager.getText(R.string.oM),
                    subtitleText = localizationManager.getText(R.string.Le0),
                )
            else ->
                EmptyResultsModel(
                    imageRes = R.drawable.va,
                    titleText = localizationManager.getText(R.string.hw),
                    buttonText = localizationManager.getText(R.string.E00),
                    buttonClick = {
                        load()
                    },
                )
        }
    }

    // True when the list holds anything besides the footer item, or when filters are applied
    private fun hasContentOrFilters(list: List<BaseEventItem>): Boolean {
        return list.any { it != BaseEventItem.EMPTY } || hasAppliedFilters()
    }

    /**
     * The footer is added only when the data manager reports a previous page, the list is not
     * empty and footerVisible is on. Null entries are dropped on both paths.
     */
    private fun withFooterItem(input: List<BaseEventItem>): List<BaseEventItem> {
        return if (eventsDataManager.hasPrevPage()) {
            ArrayList<BaseEventItem>().apply {
                addAll(input.filterNotNull())
                if (input.isNotEmpty() && footerVisible.requireValue()) {
                    add(BaseEventItem.EMPTY)
                }
            }
        } else {
            input.filterNotNull()
        }
    }

    /**
     * Updates the controller and applies the time filter at once, instead of waiting for the
     * controller's source to emit.
     */
    fun selectTimeFilter(filterTime: FilterTime) {
        val newFilter = hashSetOf(filterTime.toFilterTimeItem())
        timeFilterController.changeFilteredItems(newFilter)
        applyTimeFilter(newFilter)
    }

    /**
     * Forwards toggle actions from the list to the same handler the screen can call directly.
     */
    override fun handle(action: ToggleAction<Int>) = onToggleAction(action)

    /**
     * A language change reloads with REFRESH. Sources are subscribed before the filter items are
     * built.
     */
    init {
        doOnLanguageChange(languageChangeStreamOwner) {
            load(LoadType.REFRESH)
        }
        loadCountries()
        subscribeToFilterUpdates()
        buildFilterItems()
    }
}
