/*
 * Carries one favourite row's symbol, name and delete action for the diffing adapter.
 */
package ua.ralnorex.cosmos.ui.favourites.edit.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class FavouriteItemModel(private val symbol: String, private val name: String, private var navActionDelete: NavAction) : DiffItem<FavouriteItemModel> {

    fun getName(): String {
        return name
    }

    fun getNavActionDelete(): NavAction {
        return navActionDelete
    }

    fun getSymbol(): String {
        return symbol
    }

    /**
     * Rows match on symbol alone, so a model with the same symbol but a new name or delete action
     * still counts as the same row.
     */
    override fun isItemTheSame(otherItem: FavouriteItemModel): Boolean {
        return otherItem.symbol == symbol
    }

    override fun areContentsTheSame(model: FavouriteItemModel): Boolean {
        return super.areContentsTheSame(model)
    }
}
