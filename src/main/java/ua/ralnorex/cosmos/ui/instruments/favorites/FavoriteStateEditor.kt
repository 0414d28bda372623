/*
 * Adds to StateEditor a single method through which a FavAction is passed on for handling.
 */
package ua.ralnorex.cosmos.ui.instruments.favorites

import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.controller.StateEditor

interface FavoriteStateEditor : StateEditor {
    fun handleFavAction(favAction: FavAction)
}
