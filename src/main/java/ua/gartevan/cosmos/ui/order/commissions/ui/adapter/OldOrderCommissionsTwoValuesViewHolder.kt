/*
 * Two-values row that maps the layout's first, second and label views to name, value and percent.
 * It makes the value and percent texts bold or regular according to the item.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.ralmetro.android.databinding.OrderCommissionTwoValuesItemLayoutBinding
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsTwoValuesItem

class OldOrderCommissionsTwoValuesViewHolder(
    binding: OrderCommissionTwoValuesItemLayoutBinding
) : BaseOrderCommissionsTwoValuesViewHolder<OrderCommissionTwoValuesItemLayoutBinding>(binding) {

    override val nameView: TextView = binding.firstValueView
    override val valueView: TextView = binding.secondValueView
    override val percentView: TextView = binding.labelView

    override fun applyTypeface(item: OrderCommissionsItem) {
        // Items that are not two-values items are treated as not bold.
        val isBold = (item as? OrderCommissionsTwoValuesItem)?.isValueStyleBold ?: false
        if (isBold) {
            // The two-argument setTypeface keeps the current family and applies the bold style.
            valueView.setTypeface(valueView.typeface, Typeface.BOLD)
            percentView.setTypeface(percentView.typeface, Typeface.BOLD)
        } else {
            // Typeface.create with NORMAL derives a regular face from the current one. This clears
            // bold left on this reused view by an earlier bind.
            valueView.setTypeface(Typeface.create(valueView.typeface, Typeface.NORMAL))
            percentView.setTypeface(Typeface.create(percentView.typeface, Typeface.NORMAL))
        }
    }

}
