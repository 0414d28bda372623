/*
 * Binds one row of a tiered-margin table, copying the item's background and three text values into
 * the row's views, each guarded by its own payload key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.TieredMarginTextItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginItem

@StabilityInferred(parameters = 0)
class TieredMarginItemViewHolder(binding: TieredMarginTextItemBinding) :
        DetailsBaseViewHolder<TieredMarginItem, TieredMarginTextItemBinding>(binding) {
    /**
     * Holds the last bound item; nothing in this class reads it back.
     */
    private var item: TieredMarginItem? = null

    override fun bindItem(item: TieredMarginItem, changePayload: ChangePayload) {
        this.item = item

        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        // The mapping runs right to left: tier fills thirdText and margin fills firstText, so the
        // view order is the reverse of the field order here.
        if (changePayload.isUnchanged("tierVal")) {
            binding.thirdText.text = item.tier
        }
        if (changePayload.isUnchanged("positionSizeVal")) {
            binding.secondText.text = item.positionSize
        }
        if (changePayload.isUnchanged("marginVal")) {
            binding.firstText.text = item.margin
        }
    }
}
