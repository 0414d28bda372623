/*
 * Shows a list of network choices, one row for each WithdrawalSelectNetworkModel.
 * onCreateViewHolder inflates a data-binding row, and onBindViewHolder fills it. The label is read
 * from the string resource id in model.network.value. The row's background switches between the
 * selected and unselected drawables based on isSelected.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemWithdrawalSelectNetworkBinding

import ua.ralnorex.cosmos.ui.withdraw.manage.model.WithdrawalSelectNetworkModel

class WithdrawalSelectNetworkAdapter :
    BaseQuickAdapter<WithdrawalSelectNetworkModel, DataBindingHolder<ItemWithdrawalSelectNetworkBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemWithdrawalSelectNetworkBinding>,
        position: Int,
        item: WithdrawalSelectNetworkModel?
    ) {
        // A null item leaves the holder as it is, so a recycled row keeps the text and background
        // from its last bind.
        item?.let { model ->

            holder.binding.networkName.text = context.getString(model.network.value)
            // Both branches set a background because rows are recycled; setting only the selected
            // one would leave stale highlights.
            holder.binding.networkContainer.setBackgroundResource(
                if (model.isSelected) R.drawable.bg_withdrawal_network_selected else R.drawable.bg_withdrawal_network_unselected
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemWithdrawalSelectNetworkBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemWithdrawalSelectNetworkBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return DataBindingHolder(binding)
    }
}
