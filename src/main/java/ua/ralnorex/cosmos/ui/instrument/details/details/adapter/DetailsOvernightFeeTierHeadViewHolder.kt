/*
 * Binds one header row of the overnight fee tier table: the background, the subtitle and the title
 * are each written only when changePayload.isUnchanged returns true for that field's key, with
 * both texts looked up through localizationManager.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsOvernightFeeTierHeadLayoutBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierHeadInfoItem

class DetailsOvernightFeeTierHeadViewHolder(
    binding: DetailsOvernightFeeTierHeadLayoutBinding
) : DetailsBaseViewHolder<OvernightTierHeadInfoItem, DetailsOvernightFeeTierHeadLayoutBinding>(binding) {


    override fun bindItem(item: OvernightTierHeadInfoItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        // item.titleRes fills binding.subtitle, and item.descRes below fills binding.title.
        if (changePayload.isUnchanged("TITLE_RES_KEY")) {
            binding.subtitle = localizationManager.getText(item.titleRes)
        }

        if (changePayload.isUnchanged("DESC_RES_KEY")) {
            binding.title = localizationManager.getText(item.descRes)
        }
    }

}
