/*
 * Binds a padding row by passing the item's background to the binding's setBackground. It uses the
 * same BACKGROUND_KEY gate as the dotted divider, and no other payload key changes the view.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import com.ralmetro.android.databinding.PaddingItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderPaddingItem

class OrderPaddingViewHolder(
    binding: PaddingItemBinding
) : DetailsBaseViewHolder<OrderPaddingItem, PaddingItemBinding>(binding) {

    override fun bindItem(item: OrderPaddingItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.setBackground(item.background)
        }
    }
}
