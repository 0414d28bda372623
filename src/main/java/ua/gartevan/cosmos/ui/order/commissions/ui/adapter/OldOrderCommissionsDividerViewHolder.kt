/*
 * Sets the divider's top and bottom margins from the item's two flags. Each margin is either the
 * shared order_commissions_divider_margin dimension or zero.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import android.view.ViewGroup
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OrderCommissionDividerItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem

class OldOrderCommissionsDividerViewHolder(
    binding: OrderCommissionDividerItemLayoutBinding
) : OrderCommissionsViewHolder<OrderCommissionsDividerItem, OrderCommissionDividerItemLayoutBinding>(binding) {

    override fun bindItem(item: OrderCommissionsDividerItem, payload: ChangePayload) {
        // Ignores the payload and rewrites both margins on every bind. The view's existing params
        // are edited in place, so the layout must give dividerView MarginLayoutParams or this cast
        // throws.
        val params: ViewGroup.MarginLayoutParams = binding.dividerView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = if (item.hasBottomMargin) binding.dividerView.resources.getDimensionPixelSize(R.dimen.order_commissions_divider_margin) else 0
        params.topMargin = if (item.hasTopMargin) binding.dividerView.resources.getDimensionPixelSize(R.dimen.order_commissions_divider_margin) else 0
    }

}
