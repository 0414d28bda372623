/*
 * Binds a label/value cell in the info grid: a resource-based description with a trailing colon, a
 * resolved value text and that value's text direction, each written when changePayload.isUnchanged
 * reports true for its key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter.grid

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.DetailsGroupTextItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupTextPairInfoItem

@StabilityInferred(parameters = 1)
class GridInfoViewHolder(
        binding: DetailsGroupTextItemLayoutBinding
) : DetailsBaseViewHolder<GroupTextPairInfoItem, DetailsGroupTextItemLayoutBinding>(binding) {

    override fun bindItem(
            item: GroupTextPairInfoItem,
            changePayload: ChangePayload
    ) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        if (changePayload.isUnchanged("DESCRIPTION_KEY")) {
            // The string resource's styled text is flattened to plain text before the colon is
            // appended, so a description "Spread" shows as "Spread:".
            binding.titleView.text =
                    context.getText(item.descRes).toString() +
                    ":"
        }
        if (changePayload.isUnchanged("VALUE_KEY")) {
            binding.subtitleView.text = item.value.resolve()
        }
        if (changePayload.isUnchanged("VALUE_TEXT_DIRECTION_KEY")) {
            // Text direction is bound on its own key, so a direction change can rebind without
            // rewriting the value text.
            binding.subtitleView.textDirection = item.valueTextDirection
        }
    }
}
