/*
 * Holds a position foot-info row, whose bind takes any CosmosPortfolioItem and casts it to
 * PositionFootInfoItem.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.DetailsPositionFootInfoItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionFootInfoItem

@StabilityInferred(parameters = 1)
class PositionFootInfoHolder(
    binding: DetailsPositionFootInfoItemBinding,
) : CosmosViewHolder<CosmosPortfolioItem, DetailsPositionFootInfoItemBinding>(binding) {

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // The as cast throws ClassCastException for any other item type, whereas the other holders
        // here return early.
        val position = item as PositionFootInfoItem
    }
}
