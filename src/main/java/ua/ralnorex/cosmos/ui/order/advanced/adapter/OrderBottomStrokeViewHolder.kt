/*
 * Binds the bottom-stroke row. bindItem ignores both the item and the change payload, so the row
 * looks the same whatever data or payload it receives.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import com.ralmetro.android.databinding.OrderBottomStrokeItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderBottomStrokeItem

class OrderBottomStrokeViewHolder(
    binding: OrderBottomStrokeItemBinding
) : DetailsBaseViewHolder<OrderBottomStrokeItem, OrderBottomStrokeItemBinding>(binding) {

    override fun bindItem(item: OrderBottomStrokeItem, changePayload: ChangePayload) {
        // nothing to rebind
    }
}
