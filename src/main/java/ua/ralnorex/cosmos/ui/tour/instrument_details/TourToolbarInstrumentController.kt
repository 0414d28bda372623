/*
 * Supplies a toolbar controller for the tour that shows whatever quote it is handed and ignores
 * favorites actions. updateQuote writes the quote and its display name into two CosmosLiveData
 * fields that back instrumentData and priceData. The favorites button state and editor are local
 * objects holding constant values.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.QuoteTO

import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.instruments.favorites.FavoriteStateEditor
import ua.ralnorex.cosmos.ui.toolbar.ToolbarFavAction
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.instrument.ToolbarInstrumentController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.button.ToolbarActionButtonViewState

class TourToolbarInstrumentController : ToolbarInstrumentController {

    /**
     * Hold QuoteTO.EMPTY and an empty name until updateQuote is first called.
     */
    private val quoteLiveData = CosmosLiveData(QuoteTO.EMPTY)
    private val displayNameLiveData = CosmosLiveData("")

    override val instrumentData: LiveData<QuoteTO>
        get() = quoteLiveData


    fun updateQuote(quote: QuoteTO) {
        quoteLiveData.setValueIfChanged(quote)
        displayNameLiveData.setValueIfChanged(quote.instrument.displayName)
    }

    override val favoriteEditor: FavoriteStateEditor
        get() = favoriteStateEditor

    /**
     * Backed by displayNameLiveData, so the toolbar's price data carries the instrument's display
     * name.
     */
    override val priceData: LiveData<String>
        get() = displayNameLiveData

    private val favoriteViewState: ToolbarActionButtonViewState = object : ToolbarActionButtonViewState {
        // Each read builds a new CosmosLiveData, always an add-to-favorites action with empty
        // arguments; title and enabled flags are constant true.
        override val iconData: LiveData<ToolbarFavAction>
            get() = CosmosLiveData(
                ToolbarFavAction(AddToFavorites("", ""))
            )

        override val titleData: LiveData<Boolean> get() = CosmosLiveData(true)
        override val enabledData: LiveData<Boolean> get() = CosmosLiveData(true)
    }

    private val favoriteStateEditor: FavoriteStateEditor = object : FavoriteStateEditor {
        override fun handleFavAction(favAction: FavAction) {

        }
    }

    override val actionButtonState: ToolbarActionButtonViewState
        get() = favoriteViewState

}
