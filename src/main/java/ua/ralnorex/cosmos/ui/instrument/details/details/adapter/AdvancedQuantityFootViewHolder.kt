/*
 * View holder for an advanced-quantity footer row whose only bound value is item.background.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import com.ralmetro.android.databinding.AdvancedFootInfoItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.AdvancedQuantityFootItem

class AdvancedQuantityFootViewHolder(
    binding: AdvancedFootInfoItemBinding,
    navHandler: NavActionHandler?
) : DetailsBaseViewHolder<AdvancedQuantityFootItem, AdvancedFootInfoItemBinding?>(binding) {
    override fun bindItem(item: AdvancedQuantityFootItem, changePayload: ChangePayload) {
        // The background is written only when changePayload.isUnchanged returns true for this key;
        // otherwise the view keeps its previous background.
        if (changePayload.isUnchanged("AdvancedQuantityFootBackgroundRes")) {
            binding!!.background = item.background
        }
    }
}
