/*
 * Binds a title-only portfolio row by casting the item to PositionHeaderInfoItem. When
 * changePayload.isUnchanged returns true for the description key, it sets the binding's title to
 * the localized text of headDescRes.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.DetailsPositionHeaderInfoItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionHeaderInfoItem

@StabilityInferred(parameters = 1)
class PositionHeaderInfoHolder(
    binding: DetailsPositionHeaderInfoItemBinding
) : CosmosViewHolder<CosmosPortfolioItem,
        DetailsPositionHeaderInfoItemBinding>(binding = binding) {

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // The unchecked cast throws ClassCastException for any other item type, so the adapter
        // must pair this holder only with PositionHeaderInfoItem.
        val headerItem = item as PositionHeaderInfoItem

        if (changePayload.isUnchanged("Position_Header_DESCRIPTION_RES_KEY")) {
            binding.title = localizationManager.getText(headerItem.headDescRes)
        }
    }
}
