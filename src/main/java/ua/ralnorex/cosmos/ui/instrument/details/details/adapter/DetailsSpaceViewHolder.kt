/*
 * Sizes an empty gap row: when the SPACE_RES key passes isUnchanged, the view's height is set to
 * the pixel size of the GapItem's dimension resource.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem

class DetailsSpaceViewHolder(
    binding: DetailsSpaceItemLayoutBinding
) : DetailsBaseViewHolder<GapItem, DetailsSpaceItemLayoutBinding>(binding) {

    override fun bindItem(item: GapItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("SPACE_RES")) {
            // getDimensionPixelSize converts the dimension for the current display density into
            // whole pixels.
            binding.spaceView.layoutParams.height = context.resources.getDimensionPixelSize(item.spaceDimenRes)
        }
    }


}
