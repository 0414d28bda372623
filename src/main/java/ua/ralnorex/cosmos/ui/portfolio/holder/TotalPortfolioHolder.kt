/*
 * Shows the portfolio total row: the summed value text and its colour, which getDiffColor derives
 * from the difference value and the availability status. Each part is rewritten only when
 * changePayload.isUnchanged returns true for one of its keys.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import com.ralmetro.android.databinding.PortfolioTotalListItemBinding
import ua.ralnorex.cosmos.base.setTextColorValue
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.getDiffColor
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TotalPortfolioItem

class TotalPortfolioHolder(binding: PortfolioTotalListItemBinding) :
    CosmosViewHolder<CosmosPortfolioItem, PortfolioTotalListItemBinding>(binding) {
    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // The cast throws ClassCastException for any other item type, so only TotalPortfolioItem
        // may be routed to this holder.
        item as TotalPortfolioItem
        // The colour is refreshed under either key, so an item_type change also recolours the
        // total.
        if (changePayload.isUnchanged("total_summ_diff_value_payload") || changePayload.isUnchanged(
                ("item_type")
            )
        ) {
            binding.firstText.setTextColorValue(
                getDiffColor(binding.firstText.context, item.summDiff, item.availabilityStatus)
            )
        }

        if (changePayload.isUnchanged("total_summ_value_payload")) {
            binding.firstText.text = item.summ
        }
    }
}
