/*
 * Backs the instrument toolbar box. It holds the latest quote and display name as LiveData and
 * hands favorite handling to an inner ToolbarFavoriteStateController built on the same trigger.
 * updateQuote is the path for incoming quotes: it stores the quote and sends the instrument's
 * display name both to the favorite controller and to the name exposed here.
 */
package ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.QuoteTO

import kotlinx.coroutines.CoroutineScope

import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.instruments.favorites.FavoriteStateEditor
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState
import ua.gartevan.cosmos.data.managers.FavoritesDataManager

class ToolbarInstrumentStateController(
    instrumentSymbol: String,
    instrumentName: String,
    favoritesDataManager: FavoritesDataManager,
    viewModelScope: CoroutineScope,
    trigger: TriggerLiveData,
    category: String,
) : StateController(trigger), ToolbarInstrumentController {

    /**
     * One object serves as both favoriteEditor and actionButtonState. It gets the symbol but not
     * the constructor name, so it uses the symbol as its name until the first quote arrives.
     */
    private val favoriteController = ToolbarFavoriteStateController(
        instrumentSymbol,
        favoritesDataManager,
        viewModelScope,
        trigger,
        category
    )

    private val instrumentName = CosmosLiveData<String>()
    private val quoteData = CosmosLiveData<QuoteTO>()
    override val instrumentData: LiveData<QuoteTO> = quoteData
    override val favoriteEditor: FavoriteStateEditor = favoriteController
    /**
     * priceData is backed by the name LiveData, so its observers receive the display name.
     */
    override val priceData: LiveData<String> = this.instrumentName
    override val actionButtonState: ToolbarActionButtonViewState = favoriteController


    init {
        // The explicit this is needed because the constructor parameter shadows the property.
        this.instrumentName.setValueIfChanged(instrumentName)
    }

    fun updateQuote(quote: QuoteTO) {
        quoteData.setValueIfChanged(quote)
        // setInstrumentName ignores an empty displayName, but the next line still stores it here.
        favoriteController.setInstrumentName(quote.instrument.displayName)
        instrumentName.setValueIfChanged(quote.instrument.displayName)
    }
}
