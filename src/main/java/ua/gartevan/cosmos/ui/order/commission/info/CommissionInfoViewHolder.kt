/*
 * Writes a CommissionInfoItem into the card's views, with each of the four fields gated by its own
 * key in the change payload. The name goes to the title, the type to the value text and the amount
 * to the note text.
 */
package ua.gartevan.cosmos.ui.order.commission.info

import com.ralmetro.android.databinding.CommissionInfoItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.gartevan.cosmos.utils.getThemeColor

class CommissionInfoViewHolder (
    binding: CommissionInfoItemBinding
) : CosmosViewHolder<CommissionInfoItem, CommissionInfoItemBinding>(binding) {

    override fun bind(item: CommissionInfoItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged(CommissionInfoItem.NAME_KEY)) {
            binding.titleText.text = item.name
        }

        if (changePayload.isUnchanged(CommissionInfoItem.TYPE_KEY)) {
            // LazyString values are resolved during bind, so the text is produced when the card is
            // drawn.
            binding.valueText.text = item.type.resolve()
        }

        if (changePayload.isUnchanged(CommissionInfoItem.AMOUNT_KEY)) {
            binding.noteText.text = item.amount.resolve()
        }

        val colorRes = item.colorRes
        // A null colorRes removes the background, so a recycled card does not keep the previous
        // item's color; otherwise the color is looked up through the context's theme.
        if (changePayload.isUnchanged(CommissionInfoItem.COLOR_KEY)) {
            if (colorRes != null) {
                binding.root.setBackgroundColor(context.getThemeColor(colorRes))
            } else {
                binding.root.background = null
            }
        }
    }
}
