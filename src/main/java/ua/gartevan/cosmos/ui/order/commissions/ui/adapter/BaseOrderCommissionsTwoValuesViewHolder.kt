/*
 * Binds the name, value and percent texts of a commission row. It touches only the views whose
 * payload key is flagged as changed, then lets the subclass style the row. Views a subclass
 * supplies as null are skipped by the safe calls.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsTwoValuesItem

abstract class BaseOrderCommissionsTwoValuesViewHolder<VDB : ViewDataBinding>(
    binding: VDB
) : OrderCommissionsViewHolder<OrderCommissionsItem, VDB>(binding) {

    abstract val nameView: TextView?
    abstract val valueView: TextView?
    abstract val percentView: TextView?

    protected var item: OrderCommissionsItem? = null
        private set

    override fun bindItem(item: OrderCommissionsItem, payload: ChangePayload) {
        this.item = item

        if (payload.isChanged("NAME_KEY")) {
            nameView?.text = item.name
        }
        if (payload.isChanged("VALUE_KEY")) {
            valueView?.text = item.value
            // An empty value hides the view rather than showing empty text.
            valueView?.isVisible = item.value.isNotEmpty()
        }
        if (payload.isChanged("PERCENT_VALUE_KEY")) {
            // Only two-values items carry a percent. Any other item type gets an empty string,
            // which hides the percent view.
            val percentValue = (item as? OrderCommissionsTwoValuesItem)?.percentValue ?: ""
            percentView?.text = percentValue
            percentView?.isVisible = percentValue.isNotEmpty()
        }

        // Runs on every bind, whatever the payload flags say.
        applyTypeface(item)
    }

    abstract fun applyTypeface(item: OrderCommissionsItem)

}
