/*
 * Lets each commission view holder bind its own item subtype. The bind method the adapter calls
 * accepts any OrderCommissionsItem and casts it, unchecked, to ITEM before calling bindItem.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem

abstract class OrderCommissionsViewHolder<ITEM, VDB : ViewDataBinding>(
    binding: VDB
) : CosmosViewHolder<OrderCommissionsItem, VDB>(binding) {

    abstract fun bindItem(item: ITEM, payload: ChangePayload)

    override fun bind(item: OrderCommissionsItem, payload: ChangePayload) {
        // The adapter must pair each view type with the matching item class. A mismatch shows up
        // as a ClassCastException when the subclass's bindItem is entered.
        bindItem(item as ITEM, payload)
    }
}
