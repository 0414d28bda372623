/*
 * Binds one row of the overnight fee tier table, copying the level, holding days, long and short
 * texts and the background from an OvernightTierItemInfoItem into the binding. Each field is
 * guarded by its own string key, so a field is written only when changePayload.isUnchanged returns
 * true for that key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsOvernightFeeTierItemLayoutBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierItemInfoItem

class DetailsOvernightFeeTierItemViewHolder(
    binding: DetailsOvernightFeeTierItemLayoutBinding
) : DetailsBaseViewHolder<OvernightTierItemInfoItem, DetailsOvernightFeeTierItemLayoutBinding>(
    binding
) {


    override fun bindItem(item: OvernightTierItemInfoItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        if (changePayload.isUnchanged("LEVEL_TEXT_VALUE")) {
            binding.sixthValue.text = item.levelText
        }

        // The key is matched as this exact literal, mixed case included.
        if (changePayload.isUnchanged("holding_Days_Text_VALUE")) {
            binding.fifthValue.text = item.holdingDaysText
        }
        if (changePayload.isUnchanged("LONG_VALUE")) {
            binding.secondValue.text = item.longValue
        }
        if (changePayload.isUnchanged("SHORT_VALUE")) {
            binding.fourthValue.text = item.shortValue
        }

    }

}
