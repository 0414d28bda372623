package ua.ralnorex.cosmos.ui.toolbar

import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction

/**
 * Toolbar action of the favourite button. It carries the action a click applies: AddToFavorites
 * while the instrument is not a favourite, RemoveFromFavorites while it is.
 */
data class ToolbarFavAction(val favAction: FavAction) : ToolbarAction() {

    /**
     * The favourite state a click leads to.
     */
    val isFavorite: Boolean
        get() = favAction is AddToFavorites
}
