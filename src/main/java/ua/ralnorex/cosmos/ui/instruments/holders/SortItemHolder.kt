/*
 * Shows a SortItem row and sends clicks on three views to actions: the first icon sends OpenSearch
 * and the second icon sends OpenEditFavourites to the navigation handler, while a click anywhere
 * on the root layout sends ChangeDirection to the sort-change handler. Listeners are attached once
 * in init, so bind only changes the data shown.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.ralmetro.android.databinding.SortListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenEditFavourites
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.action.ChangeDirection
import ua.ralnorex.cosmos.ui.instruments.adapter.SortItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class SortItemHolder(
        binding: SortListItemBinding,
        private val navActionHandler: NavActionHandler?,
        private val sortChangeActionHandler: ActionHandler<Any, Unit>?
) : CosmosViewHolder<SortItem, SortListItemBinding>(binding) {
    /**
     * Either handler may be null. A click then does nothing, because each call goes through
     * ?.handle.
     */
    init {
        binding.apply {
            firstIcon.setOnSingleClickListener {
                // OpenSearch is constructed anew on each click, while OpenEditFavourites and
                // ChangeDirection are passed without a constructor call.
                navActionHandler?.handle(OpenSearch())
            }
            secondIcon.setOnSingleClickListener {
                navActionHandler?.handle(OpenEditFavourites)
            }
            rootLayout.setOnSingleClickListener {
                sortChangeActionHandler?.handle(ChangeDirection)
            }
        }
    }

    override fun bind(item: SortItem, changePayload: ChangePayload) {
        // Handing the item to the binding variable lets the layout's data-binding expressions
        // redraw the row.
        binding.sortItem = item
        currentItem = item
    }

    private var currentItem: SortItem? = null
}
