/*
 * Row holder for one quantity value: bind stores the item and shows its text and selection state,
 * and the click listener set once in init reads that stored item when tapped.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import com.ralmetro.android.databinding.PositionCloseQuantityItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem

class PositionCloseQuantityViewHolder(
    binding: PositionCloseQuantityItemBinding,
    actionHandler: ActionHandler<PositionCloseItem, Unit>?,
    source: String,
) :
    CosmosViewHolder<StringDiffItem, PositionCloseQuantityItemBinding>(binding) {

    /**
     * Null until the first bind, so taps before then send nothing to the handler.
     */
    private var item: StringDiffItem? = null

    init {
        binding.quantityText.setOnClickListener {
            item
                ?.value
                ?.let {
                    actionHandler?.handle(PositionCloseQuantityItem(it, source))
                }
        }
    }

    /**
     * The diff payload is ignored, so every bind redraws both the text and the selected state in
     * full.
     */
    override fun bind(item: StringDiffItem, diff: ChangePayload) {
        this.item = item
        binding.quantityText.text = item.value
        binding.quantityText.isSelected = item.isSelected()
    }

}
