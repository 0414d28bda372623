/*
 * Binds one favourite row through data binding and turns taps on its image into that row's delete
 * action for the handler. The listener is set once in init and reads the item field that bind
 * replaces, so a recycled holder acts on the model bound last.
 */
package ua.ralnorex.cosmos.ui.favourites.edit.holders

import com.ralmetro.android.databinding.EditFavouritesItemLayoutBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.favourites.edit.adapter.FavouriteItemModel
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class EditFavouritesItemHolder(binding: EditFavouritesItemLayoutBinding,
                               private val navActionHandler: NavActionHandler?) : CosmosViewHolder<FavouriteItemModel, EditFavouritesItemLayoutBinding>(binding) {

    init {
        binding.image.setOnSingleClickListener {
            // Until the first bind, or when no handler was given, a tap does nothing.
            item?.getNavActionDelete()?.let { navActionHandler?.handle(it) }
        }
    }

    private var item: FavouriteItemModel? = null

    override fun bind(item: FavouriteItemModel, changePayload: ChangePayload) {
        this.item = item

        binding.setFavouriteItem(item)
    }
}
