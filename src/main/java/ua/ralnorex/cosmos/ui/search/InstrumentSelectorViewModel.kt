/*
 * Loads the instruments for the symbols in InstrumentSelectorParams and passes them to a
 * shortcut-instruments state controller that backs the fragment's list. The single controller is
 * exposed twice, as a view state and as an editor. It shares the base class's trigger and runs in
 * viewModelScope. At construction, init turns the component on and routes instrumentsLiveData
 * through trigger. It then starts a background lookup whose result reaches setSearchResults.
 */
package ua.ralnorex.cosmos.ui.search

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams
import ua.gartevan.cosmos.data.db.dbo.InstrumentTuple
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.categories.BaseCategoriesAwareViewModel

class InstrumentSelectorViewModel(
    app: CosmosApplication,
    private val searchRepository: SearchRepository,
    favoritesDataManager: FavoritesDataManager,
    propertiesDataManager: PropertiesDataManager,
    tradingInstrumentsRepository: TradingInstrumentsRepository,
    tradingAccountRepository: TradingAccountRepository,
    categoriesTreeDataManager: CategoriesTreeDataManager,
    private val params: InstrumentSelectorParams
) : BaseCategoriesAwareViewModel(
    tradingAccountRepository,
    categoriesTreeDataManager,
    propertiesDataManager,
    app
) {

    /**
     * The empty category matches the empty category the fragment sends when it opens details. Work
     * launched in viewModelScope is cancelled together with this view model.
     */
    private val shortcutStateController = ShortcutInstrumentsStateController(
        instrumentsRepository = tradingInstrumentsRepository,
        favoritesManager = favoritesDataManager,
        scope = viewModelScope,
        trigger = trigger,
        category = ""
    )

    /**
     * The view controller reads state through this view and writes changes through the editor
     * below, and both point to the same object.
     */
    val shortcutViewState: ShortcutInstrumentsViewState = shortcutStateController
    val shortcutStateEditor: ShortcutInstrumentsStateEditor = shortcutStateController

    private val instrumentsLiveData = CosmosLiveData<List<InstrumentTuple>>()

    /**
     * Property initializers run first, so the controller exists here, and the source is attached
     * before loading starts.
     */
    init {
        shortcutStateController.setShowComponent(true)
        trigger.addSource(instrumentsLiveData) { instruments ->
            doOnSymbolsChanged(instruments)
        }
        getInstrumentTuple()
    }

    private fun getInstrumentTuple() {
        // Each lookup runs on the IO dispatcher, and dispatchValue is called from that background
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            instrumentsLiveData.dispatchValue(
                params.symbols.mapNotNull {
                    searchRepository.getInstrument(it)
                }
            )
        }
    }

    private fun doOnSymbolsChanged(instruments: List<InstrumentTuple>) {
        shortcutStateController.setSearchResults(instruments)
    }
}
