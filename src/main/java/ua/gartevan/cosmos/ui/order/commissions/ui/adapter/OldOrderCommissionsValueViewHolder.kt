/*
 * Binds a plain name and value row, writing each text only when the payload marks it as changed.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import com.ralmetro.android.databinding.OrderCommissionItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsValueItem

class OldOrderCommissionsValueViewHolder(
    binding: OrderCommissionItemLayoutBinding
) : OrderCommissionsViewHolder<OrderCommissionsValueItem, OrderCommissionItemLayoutBinding>(binding) {

    override fun bindItem(item: OrderCommissionsValueItem, payload: ChangePayload) {
        // These keys must match the strings recorded by resolveValueChanges in
        // OrderCommissionsPayloadResolver.
        if (payload.isChanged("NAME_KEY")) {
            binding.titleView.text = item.name
        }
        if (payload.isChanged("VALUE_KEY")) {
            binding.valueView.text = item.value
        }
    }

}
