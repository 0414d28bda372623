/*
 * View holder for a tappable title row: bindItem stores the item and sets the title text,
 * clickable state and background, and a tap on the root sends the stored item's action to the
 * navigation handler.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.View
import com.ralmetro.android.databinding.DetailsClickableTitleLayoutBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem

class DetailsClickableTitleViewHolder(
    binding: DetailsClickableTitleLayoutBinding,
    navHandler: NavActionHandler?
) : DetailsBaseViewHolder<ClickableTitleItem, DetailsClickableTitleLayoutBinding?>(binding) {
    private var item: ClickableTitleItem? = null

    init {
        binding.root.setOnClickListener { v ->
            onTitleClick(
                navHandler,
                v
            )
        }
    }

    private fun onTitleClick(handler: NavActionHandler?, v: View) {
        if (handler != null) {
            // Nothing happens before the first bind or when the item has no action.
            item?.action?.let { handler.handle(it) }
        }
    }

    override fun bindItem(item: ClickableTitleItem, changePayload: ChangePayload) {
        this.item = item
        if (changePayload.isUnchanged("TITLE_RES")) {
            binding!!.title.text = item.value
            // Clickability follows isArrowVisible and is refreshed under the same key as the title
            // text.
            binding!!.setClickable(item.isArrowVisible)
        }
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding!!.setBackground(item.background)
        }
    }
}
