/*
 * Shows commission cards in a diff-based list that uses a single layout. Changes are compared
 * through CommissionInfoPayloadResolver and bound by CommissionInfoViewHolder.
 */
package ua.gartevan.cosmos.ui.order.commission.info

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CommissionInfoItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class CommissionInfoAdapter : CosmosDiffAdapter<CommissionInfoItem, CommissionInfoViewHolder>() {

    override fun getViewType(position: Int): Int = R.layout.commission_info_item

    /**
     * The getter has no backing field, so every access builds a new stateless resolver.
     */
    override val payloadResolver: ChangePayloadResolver<CommissionInfoItem>
        get() = CommissionInfoPayloadResolver()

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CommissionInfoViewHolder {
        // The cast relies on getViewType returning commission_info_item for every position, so
        // each binding arriving here is of that type.
        return CommissionInfoViewHolder(binding as CommissionInfoItemBinding)
    }
}
