/*
 * Binds the heading row of a tiered-margin table; only the background depends on the item, and it
 * is written when the payload's isUnchanged check passes for BACKGROUND_KEY.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.TieredMarginTextTitleBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginTitle

@StabilityInferred(parameters = 0)
class TieredMarginTitleViewHolder(binding: TieredMarginTextTitleBinding) :
        DetailsBaseViewHolder<TieredMarginTitle, TieredMarginTextTitleBinding>(binding) {
    private var item: TieredMarginTitle? = null

    override fun bindItem(item: TieredMarginTitle, changePayload: ChangePayload) {
        // The item is stored on every bind.
        this.item = item

        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
    }
}
