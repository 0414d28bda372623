/*
 * Binds a profit-and-loss row from TradeEditingPnLItem, writing the title, the value text and the
 * value color. Each is written only when changePayload.isUnchanged returns true for its key.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import com.ralmetro.android.databinding.TradeEditingPnlItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingPnLItem
import ua.gartevan.cosmos.utils.getThemeColor

class TradeEditingPnLViewHolder(
    binding: TradeEditingPnlItemBinding,
) : DetailsBaseViewHolder<TradeEditingPnLItem, TradeEditingPnlItemBinding>(binding) {

    private var currentItem: TradeEditingPnLItem? = null

    override fun bindItem(item: TradeEditingPnLItem, changePayload: ChangePayload) {
        currentItem = item
        binding.run {
            if (changePayload.isUnchanged("TITLE")) {
                firstText.text = item.title.resolve()
            }
            if (changePayload.isUnchanged("VALUE")) {
                secondText.text = item.value.resolve()
            }
            // pnlValueTextColorRes goes through getThemeColor, the same lookup
            // TwoButtonsHeaderHolder uses with R.attr values, rather than through
            // ContextCompat.getColor.
            if (changePayload.isUnchanged("PNL_VALUE_TEXT_COLOR")) {
                secondText.setTextColor(
                    secondText.context.getThemeColor(item.pnlValueTextColorRes)
                )
            }
        }
    }
}
