/*
 * Tracks one instrument's favorite status for a toolbar toggle button and builds the add or remove
 * action the button fires. The symbol and name are held as LiveData sources on controllerTrigger.
 * A symbol change re-subscribes to the manager's favorites list, and each list emission updates
 * the selected, loaded and action values. A name change rebuilds the action from the manager's
 * current list. handleFavAction sends the chosen action back to the manager on a background
 * coroutine.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.instrument.RemoveFromFavorites
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.instruments.favorites.FavoriteStateEditor
import ua.ralnorex.cosmos.ui.toolbar.NoAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarFavAction
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarSelectableButtonViewState
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.data.managers.FavoritesDataManager

class ToolbarFavoriteStateController(
    symbol: String,
    private val favoritesManager: FavoritesDataManager,
    private val scope: CoroutineScope,
    trigger: TriggerLiveData,
    private val category: String,
) : StateController(trigger),
    ToolbarSelectableButtonViewState,
    FavoriteStateEditor {

    /**
     * Stays false until the first favorites list arrives in applyFavoriteList; it is exposed as
     * titleData.
     */
    private val loaded = CosmosLiveData(false)
    private val enabled = CosmosLiveData<Boolean?>(true)
    /**
     * Has no value until the first favorites list is applied.
     */
    private val favorite = CosmosLiveData<Boolean?>()
    private val favAction = CosmosLiveData<ToolbarAction>(NoAction)
    private val symbol = CosmosLiveData(symbol)
    /**
     * The symbol is the fallback name, so the peekValue()!! in applyFavoriteList has something to
     * read before setInstrumentName is first called.
     */
    private val instrumentName = CosmosLiveData<String>().apply { setDefaultValue(symbol) }

    init {
        controllerTrigger.addSource(this.symbol, ::doOnSymbolChanged)
        controllerTrigger.addSource(instrumentName, ::doOnNameChanged)
    }

    private fun doOnNameChanged(name: String) {
        // A null list becomes empty, so the action falls back to AddToFavorites.
        updateFavAction(favoritesManager.getFavoriteSymbols().orEmpty(), name)
    }

    // Re-subscribes to the favorites list so the observer captures the current symbol.
    private fun doOnSymbolChanged(symbol: String) {
        controllerTrigger.removeSource(favoritesManager.getFavoriteSymbolsLiveData())
        controllerTrigger.addSource(favoritesManager.getFavoriteSymbolsLiveData()) { favoritesList ->
            applyFavoriteList(symbol, favoritesList)
        }
    }

    private fun updateFavAction(favoriteSymbols: Collection<String>, name: String) {
        // Reads the current symbol from LiveData rather than from a parameter; the !! relies on
        // the value given to this LiveData in the constructor.
        val symbol = this.symbol.peekValue()!!
        // If the symbol is in the list, the action is a remove; otherwise it is an add. Both carry
        // the same name, the INSTRUMENT_DETAILS value and the category. For example, symbol "ABC"
        // with favorites ["ABC"] gives RemoveFromFavorites("ABC", name, …).
        favAction.setValueIfChanged(
            ToolbarFavAction(
                when (symbol) {
                    in favoriteSymbols -> RemoveFromFavorites(
                        symbol,
                        name,
                        FullStoryActionFiledValues.INSTRUMENT_DETAILS.value,
                        category
                    )

                    else -> AddToFavorites(symbol, name, FullStoryActionFiledValues.INSTRUMENT_DETAILS.value, category)
                }
            )
        )
    }

    /**
     * The symbol argument is the one captured when the observer was added, while updateFavAction
     * reads the symbol LiveData.
     */
    private fun applyFavoriteList(symbol: String, favoritesList: List<String>) {
        val isFavorite = symbol in favoritesList
        favorite.setValueIfChanged(isFavorite)
        loaded.setValueIfChanged(true)
        updateFavAction(favoritesList, instrumentName.peekValue()!!)
    }


    override val iconData: LiveData<ToolbarAction> = favAction
    override val titleData: LiveData<Boolean> = loaded
    override val enabledData: LiveData<Boolean?> = enabled
    override val selectedState: LiveData<Boolean?> = favorite

    /**
     * Returns as soon as the coroutine is launched and changes no LiveData itself. favorite and
     * favAction change only when the favorites list is emitted again.
     */
    override fun handleFavAction(favAction: FavAction) {
        scope.launch(Dispatchers.IO) {
            favoritesManager.applyFavAction(favAction)
        }
    }

    fun setInstrumentName(name: String) {
        // Empty names are dropped, which keeps the earlier name or the symbol fallback.
        if (name.isNotEmpty()) {
            instrumentName.setValueIfChanged(name)
        }
    }
}
