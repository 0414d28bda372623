/*
 * Binds a dotted-divider row by passing the item's background resource to the binding's
 * setBackgroundRes. This is gated by the payload's BACKGROUND_KEY check, so no other payload key
 * touches the view.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import com.ralmetro.android.databinding.OrderDottedDividerItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderDottedDividerItem

class OrderDottedDividerViewHolder(
    binding: OrderDottedDividerItemBinding
) : DetailsBaseViewHolder<OrderDottedDividerItem, OrderDottedDividerItemBinding>(binding) {

    override fun bindItem(item: OrderDottedDividerItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.setBackgroundRes(item.background)
        }
    }
}
