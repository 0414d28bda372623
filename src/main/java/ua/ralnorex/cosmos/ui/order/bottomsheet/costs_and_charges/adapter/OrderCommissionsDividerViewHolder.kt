/*
 * Binds the spacer rows of the commissions list; the only state pushed to the layout is whether
 * the divider line is shown, passed to the binding's tertiary-enabled flag.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.ralmetro.android.databinding.CostsAndChargesSpaceItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem
import ua.gartevan.cosmos.ui.order.commissions.ui.adapter.OrderCommissionsViewHolder

@StabilityInferred(parameters = 1)
class OrderCommissionsDividerViewHolder(
    binding: CostsAndChargesSpaceItemBinding
) : OrderCommissionsViewHolder<OrderCommissionsDividerItem, CostsAndChargesSpaceItemBinding>(binding) {

    override fun bindItem(item: OrderCommissionsDividerItem, changePayload: ChangePayload) {
        // Set on every bind, whatever the change payload says.
        binding.setTertiaryEnabled(item.hasDividerBlockLine)
    }
}
