/*
 * Turns FavouriteItemModel rows into EditFavouritesItemHolder views, handing each holder the
 * shared NavActionHandler.
 */
package ua.ralnorex.cosmos.ui.favourites.edit.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.EditFavouritesItemLayoutBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.favourites.edit.holders.EditFavouritesItemHolder

class EditFavouritesItemAdapter(private val navActionHandler: NavActionHandler) : CosmosDiffAdapter<FavouriteItemModel, EditFavouritesItemHolder>() {

    /**
     * Every position returns the same layout id, so all rows share one view type.
     */
    override fun getViewType(position: Int): Int {
        return R.layout.b3
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): EditFavouritesItemHolder {
        // The cast expects a binding inflated from that layout; any other binding throws
        // ClassCastException.
        return EditFavouritesItemHolder(binding as EditFavouritesItemLayoutBinding, navActionHandler)
    }
}
