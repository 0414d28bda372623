/*
 * Header line row for instrument detail positions; bind only casts the item, so the row shows its
 * layout exactly as inflated.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderLineBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionHeaderGapItem

class InstrumentDetailPositionHeaderGapViewHolder(
    binding: PositionsInstrumentDetailHeaderLineBinding,
    private val navHandler: NavActionHandler
) : CosmosViewHolder<CosmosPortfolioItem, PositionsInstrumentDetailHeaderLineBinding>(binding) {

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Throws ClassCastException for any other subtype, which exposes a wrong view-type mapping
        // at bind time.
        item as InstrumentDetailPositionHeaderGapItem
    }
}
