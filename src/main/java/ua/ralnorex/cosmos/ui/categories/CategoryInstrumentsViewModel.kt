/*
 * Shows the instruments of one category and feeds them into a shared shortcut-instruments
 * controller. The category id sits in a live data, and each new id swaps in a repository flow of
 * that category's instruments, mapped to tuples. The resulting lists are handed to the controller,
 * which drives both the view state and the editor. Both live data sources are registered on the
 * inherited trigger, which the controller also receives.
 */
package ua.ralnorex.cosmos.ui.categories

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.SearchResultItemClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.ui.search.ShortcutInstrumentsStateController
import ua.ralnorex.cosmos.ui.search.ShortcutInstrumentsStateEditor
import ua.ralnorex.cosmos.ui.search.ShortcutInstrumentsViewState
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.data.repositories.converter.toInstrumentTuples
import ua.gartevan.cosmos.ui.categories.BaseCategoriesAwareViewModel

class CategoryInstrumentsViewModel(
    categoryId: String,
    categoryName: String,
    private val sortByWeight: Boolean,
    favoritesDataManager: FavoritesDataManager,
    private val searchRepository: SearchRepository,
    propertiesDataManager: PropertiesDataManager,
    app: CosmosApplication,
    tradingInstrumentsRepository: TradingInstrumentsRepository,
    tradingAccountRepository: TradingAccountRepository,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    private val analyticsManager: BaseAnalyticsManager
) : BaseCategoriesAwareViewModel(tradingAccountRepository, categoriesTreeDataManager, propertiesDataManager, app) {

    /**
     * Built with viewModelScope, so its coroutine work is cancelled when this view model is
     * cleared, and with the same trigger this class adds its sources to.
     */
    private val shortcutInstrumentsStateController: ShortcutInstrumentsStateController =
        ShortcutInstrumentsStateController(
            tradingInstrumentsRepository,
            favoritesDataManager,
            viewModelScope,
            trigger,
            categoryName
        )

    /**
     * The same controller instance is exposed through two interfaces, so reads and edits from the
     * UI act on one shared state.
     */
    val shortcutInstrumentsViewState: ShortcutInstrumentsViewState = shortcutInstrumentsStateController
    val shortcutInstrumentsStateEditor: ShortcutInstrumentsStateEditor = shortcutInstrumentsStateController
    private val categoryIdLiveData = CosmosLiveData(categoryId)
    /**
     * Collects whatever flow is set last on Dispatchers.IO within viewModelScope.
     */
    private val symbolsLiveData: SourceFlowLiveData<List<InstrumentTuple>> =
        SourceFlowLiveData(scope = viewModelScope, dispatcher = Dispatchers.IO)

    /**
     * The component is switched on before any source is added, so the first results arrive while
     * it is already shown.
     */
    init {
        shortcutInstrumentsStateController.setShowComponent(true)
        trigger.addSource(categoryIdLiveData, ::doOnCategoryIdChanged)
        trigger.addSource(symbolsLiveData, ::doOnSymbolsChanged)
    }

    /**
     * The account code is read once when the flow is built, so an account change alone does not
     * rebuild the query; only a new category id does.
     */
    private fun doOnCategoryIdChanged(categoryId: String) {
        symbolsLiveData.setFlow(searchRepository.getInstrumentsByCategory(ticker = categoryId, accountCode = cosmosApplication.account.accountCode)
            .map { it.toInstrumentTuples(sortByWeight) })
    }

    /**
     * Each emitted list replaces the controller's search results, whether or not it is empty.
     */
    private fun doOnSymbolsChanged(symbols: List<InstrumentTuple>) {
        shortcutInstrumentsStateController.setSearchResults(symbols)
    }

    /**
     * Only records the analytics event; it does not navigate or change state.
     */
    fun onSearchResultClick(symbol: String) {
        analyticsManager.trackEvent(SearchResultItemClickEvent(symbol))
    }
}
