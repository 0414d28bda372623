/*
 * Sizes a portfolio spacer row: when changePayload.isUnchanged returns true for its key, the
 * spacer's height is set from the item's dimension resource.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioGapItem

class PortfolioSpaceViewHolder(
    binding: DetailsSpaceItemLayoutBinding,
    private val navHandler: NavActionHandler
) : CosmosViewHolder<CosmosPortfolioItem, DetailsSpaceItemLayoutBinding>(binding) {

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Any other CosmosPortfolioItem subtype throws ClassCastException here.
        item as PortfolioGapItem
        with(binding) {
            if (changePayload.isUnchanged("Portfolio_SPACE_RES")) {
                // getDimensionPixelSize converts the dimension to whole pixels, so a 16dp resource
                // at density 2 gives a height of 32.
                spaceView.layoutParams.height = context.resources.getDimensionPixelSize(item.spaceDimenRes)
            }
        }
    }
}
