/*
 * Drives the instrument search screen: text from the toolbar search box decides whether the
 * shortcut categories or the instrument results are shown. Text of two or more characters starts a
 * repository query, and its results flow back into the instruments controller. Both reactions are
 * wired in init onto the inherited trigger, and the controllers share viewModelScope and are torn
 * down together in onCleared. Performance tracing and analytics are recorded along the search path
 * and on clicks.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.SearchCategoryClickEvent
import ua.ralnorex.cosmos.analytics.events.SearchFieldInputResultEvent
import ua.ralnorex.cosmos.analytics.events.SearchResultItemClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.ToolbarSearchBoxStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.search.ToolbarSearchBoxViewState
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class SearchInstrumentsViewModel(
    private val app: CosmosApplication,
    private val searchRepository: SearchRepository,
    private val tradingInstrumentsRepository: TradingInstrumentsRepository,
    private val favoritesDataManager: FavoritesDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val cryptoDataStorage: CryptoDataStorage,
    private val bonusV2Manager: BonusV2Manager
) : CosmosViewModel() {
    /**
     * One controller object is exposed twice below: as read-only view state and, by cast, as the
     * editor the screen writes through.
     */
    private val toolbarSearchBoxStateController =
        ToolbarSearchBoxStateController(viewModelScope)
    val toolbarSearchBoxViewState: ToolbarSearchBoxViewState = toolbarSearchBoxStateController
    val toolbarSearchBoxStateEditor =
        toolbarSearchBoxViewState as ToolbarSearchBoxStateEditor


    val shortcutCategoriesStateController: ShortcutCategoriesStateController =
        ShortcutCategoriesStateController(
            app,
            viewModelScope,
            searchRepository,
            tradingInstrumentsRepository,
            bonusV2Manager,
            trigger
        )
    val shortcutCategoriesViewState = shortcutCategoriesStateController

    private val shortcutInstrumentsStateController = ShortcutInstrumentsStateController(
        tradingInstrumentsRepository,
        favoritesDataManager,
        viewModelScope,
        trigger,
        OrderSource.SEARCH.value
    )
    val shortcutInstrumentsViewState: ShortcutInstrumentsViewState = shortcutInstrumentsStateController
    val shortcutInstrumentsStateEditor =
        shortcutInstrumentsViewState as ShortcutInstrumentsStateEditor

    /**
     * Collects the repository result flow on Dispatchers.IO within viewModelScope. Its values
     * reach doOnSearchSymbolsChanged only through the trigger source added in init.
     */
    private val searchResultsSource = SourceFlowLiveData<List<InstrumentTuple>>(
        scope = viewModelScope,
        dispatcher = Dispatchers.IO
    )

    /**
     * Query the current results belong to. It is set before the flow is attached, so each result
     * list is paired with the text that produced it, and it is reset to empty when the query is
     * dropped.
     */
    private var searchText = ""

    private val displayNameData = CosmosLiveData<String>()
    val displayNameLiveData: LiveData<String> = displayNameData


    init {
        trigger.addSource(searchResultsSource) { doOnSearchSymbolsChanged(it) }
        // The value of searchVisibility is handled as the current search text.
        trigger.addSource((toolbarSearchBoxStateEditor as ToolbarSearchBoxStateController).searchVisibility) {
            doOnSearchTextChanged(it)
        }
    }

    /**
     * Records the timed "search_results" event with a Success attribute. It is true when results
     * arrive, and false when the text changes or the view model is cleared.
     */
    private fun logSearchResult(success: Boolean){
        tracePerformanceHelper.logTimedEvent(
            "search_results",
            "Success" to success.toString()
        )
    }

    private fun doOnSearchSymbolsChanged(instruments: List<InstrumentTuple>) {
        logSearchResult(true)
        shortcutInstrumentsStateController.setSearchResults(instruments, searchText)
    }

    /**
     * The threshold is two characters. "a" keeps the categories visible and clears the results.
     * "ab" hides the categories, shows the instruments component and queries with the account
     * code. showInputError is true exactly when a query runs.
     */
    private fun doOnSearchTextChanged(text: String) {
        logSearchResult(false)
        val showInputError: Boolean = text.length >= 2
        shortcutInstrumentsStateController.setShowComponent(showInputError)
        shortcutCategoriesStateController.setVisible(!showInputError)
        if (showInputError) {
            tracePerformanceHelper.logEvent("search_results")
            searchText = text
            val flow = searchRepository.getSearchResultsSymbolsFlow(text, app.account.accountCode)
            // Each emission is reported as a SearchFieldInputResultEvent that flags whether the
            // list is non-empty, then passed on unchanged.
            val trackedFlow = flow.map {
                analyticsManager.trackEvent(
                    SearchFieldInputResultEvent(text, it.isNotEmpty())
                )
                it
            }
            searchResultsSource.setFlow(trackedFlow)
        } else {
            // Dropping the query clears the stored text, stops the source and publishes an empty
            // list, which reaches setSearchResults through the trigger if the value differs.
            searchText = ""
            searchResultsSource.stopListening()
            searchResultsSource.setValueIfChanged(emptyList())
        }
    }

    fun onCategoryClicked(category: String) {
        analyticsManager.trackEvent(SearchCategoryClickEvent(category))
    }

    fun onResultItemClicked(symbol: String) {
        analyticsManager.trackEvent(SearchResultItemClickEvent(symbol))
    }

    /**
     * Logs a failed search result, then destroys all three controllers built here.
     */
    override fun onCleared() {
        super.onCleared()
        logSearchResult(false)
        toolbarSearchBoxStateController.onDestroy()
        shortcutInstrumentsStateController.onDestroy()
        shortcutCategoriesStateController.onDestroy()
    }

    companion object

    /**
     * Loads the hot instrument in viewModelScope and publishes its displayName. A null response
     * leaves the last published name unchanged.
     */
    fun getHotInstrumentData(){
        viewModelScope.launch {
            val response = cryptoDataStorage.getHotInstrumentData()
            if (response != null) {
                displayNameData.setValueIfChanged(response.displayName)
            }
        }
    }
}
