/*
 * Holds a gap row in an instrument detail position list; bind only checks the item's type and
 * makes no change to the view, and the constructor keeps a navHandler that bind never reads.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsChildSpacePaddingItemLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionChildGapItem

class InstrumentDetailChildFootGapViewHolder(
    binding: DetailsChildSpacePaddingItemLayoutBinding,
    private val navHandler: NavActionHandler
) : CosmosViewHolder<CosmosPortfolioItem, DetailsChildSpacePaddingItemLayoutBinding>(binding) {

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Throws ClassCastException if the adapter routes any other CosmosPortfolioItem subtype to
        // this holder, so a wrong view-type mapping shows up when the row is bound.
        item as InstrumentDetailPositionChildGapItem
        if (changePayload.isUnchanged("InstrumentDetailChildGap_SPACE_RES")) {
        }
    }
}
