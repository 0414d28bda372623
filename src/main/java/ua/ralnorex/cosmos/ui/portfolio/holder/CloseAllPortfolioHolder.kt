/*
 * Shows a single close-all button row: bind sets the title from the item's titleRes, and a tap
 * passes the bound item's navAction to the navigation handler.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import com.ralmetro.android.databinding.PositionsCloseBtnBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem

class CloseAllPortfolioHolder(
    binding: PositionsCloseBtnBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<CosmosPortfolioItem, PositionsCloseBtnBinding>(binding) {

    init {
        binding.container.setOnClickListener { onCloseAllClick(it) }
    }

    private var currentItem: CloseAllItem? = null

    private fun onCloseAllClick(view: View) {
        currentItem?.navAction?.let { navActionHandler?.handle(it) }
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // The safe cast means a non-CloseAllItem leaves currentItem null, so taps do nothing and
        // setValue receives null.
        currentItem = item as? CloseAllItem
        if (changePayload.isUnchanged("title_res")) {
            binding.setValue(currentItem?.titleRes)
        }
    }
}
