/*
 * Binds a plain title/value row from TradeEditingSimpleTextPairItem, with firstText holding the
 * title and secondText the value.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import com.ralmetro.android.databinding.TradeEditingSimpleTextPairBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingSimpleTextPairItem

class TradeEditingSimpleTextPairViewHolder(
    binding: TradeEditingSimpleTextPairBinding,
) : DetailsBaseViewHolder<TradeEditingSimpleTextPairItem, TradeEditingSimpleTextPairBinding>(binding) {

    private var currentItem: TradeEditingSimpleTextPairItem? = null

    override fun bindItem(item: TradeEditingSimpleTextPairItem, changePayload: ChangePayload) {
        currentItem = item
        // Each text is set only when changePayload.isUnchanged returns true for its key; otherwise
        // the recycled view keeps what an earlier bind left in it.
        binding.run {
            if (changePayload.isUnchanged("TITLE")) {
                firstText.text = item.title.resolve()
            }
            if (changePayload.isUnchanged("VALUE")) {
                secondText.text = item.value.resolve()
            }
        }
    }
}
