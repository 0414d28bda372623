/*
 * Maps commission items to row layouts and builds the matching view holder for each layout id.
 * getViewType picks the layout resource from the item's class. createViewHolder then casts the
 * binding to that layout's binding class, so the two when-blocks must stay in step. Change
 * payloads come from OrderCommissionsPayloadResolver. The stepper callback is handed to stepper
 * holders when they are constructed.
 */
package ua.gartevan.cosmos.ui.order.commissions.ui.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OrderCommissionDividerItemLayoutBinding
import com.ralmetro.android.databinding.OrderCommissionItemLayoutBinding
import com.ralmetro.android.databinding.OrderCommissionStepperItemLayoutBinding
import com.ralmetro.android.databinding.OrderCommissionTwoValuesItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsDividerItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsStepperItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsTwoValuesItem
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsValueItem

class OldOrderCommissionsAdapter : CosmosDiffAdapter<OrderCommissionsItem, CosmosViewHolder<OrderCommissionsItem, *>>() {

    /**
     * Read only when a stepper holder is created. setStepperListener must therefore be called
     * before rows are created, and existing holders keep the listener they were built with.
     */
    private var stepperListener: ((Int) -> Unit)? = null

    /**
     * A new resolver is returned on each access. The resolver keeps no fields, so every instance
     * compares items the same way.
     */
    override val payloadResolver: ChangePayloadResolver<OrderCommissionsItem>
        get() = OrderCommissionsPayloadResolver()

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): CosmosViewHolder<OrderCommissionsItem, *> {
        // Layout ids not listed here fall back to UndefinedViewHolder instead of throwing.
        return when (viewType) {
            R.layout.order_commission_item_layout -> OldOrderCommissionsValueViewHolder(binding as OrderCommissionItemLayoutBinding)
            R.layout.order_commission_stepper_item_layout -> OldOrderCommissionsStepperViewHolder(
                binding as OrderCommissionStepperItemLayoutBinding,
                stepperListener
            )
            R.layout.order_commission_divider_item_layout -> OldOrderCommissionsDividerViewHolder(binding as OrderCommissionDividerItemLayoutBinding)
            R.layout.order_commission_two_values_item_layout -> OldOrderCommissionsTwoValuesViewHolder(binding as OrderCommissionTwoValuesItemLayoutBinding)
            else -> UndefinedViewHolder(binding)
        }
    }

    /**
     * An item matching none of the four classes gets the undefined layout, which createViewHolder
     * turns into an UndefinedViewHolder.
     */
    override fun getViewType(position: Int): Int = when (getItem(position)) {
        is OrderCommissionsValueItem -> R.layout.order_commission_item_layout
        is OrderCommissionsTwoValuesItem -> R.layout.order_commission_two_values_item_layout
        is OrderCommissionsStepperItem -> R.layout.order_commission_stepper_item_layout
        is OrderCommissionsDividerItem -> R.layout.order_commission_divider_item_layout
        else -> R.layout.undefined_item_layout
    }

    fun setStepperListener(listener: ((Int) -> Unit)?) {
        stepperListener = listener
    }

}
