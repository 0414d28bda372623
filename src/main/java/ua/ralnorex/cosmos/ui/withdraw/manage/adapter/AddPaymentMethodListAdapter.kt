/*
 * Binds a simple list of payment method choices, each row showing an icon and a title taken from
 * its model. Both come from resource ids on the model, and rows are inflated through data binding
 * holders.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.databinding.ItemAddPaymentMethodListBinding
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodListModel

@StabilityInferred(parameters = 1)
class AddPaymentMethodListAdapter : BaseQuickAdapter<AddPaymentMethodListModel, DataBindingHolder<ItemAddPaymentMethodListBinding>>() {
    override fun onBindViewHolder(holder: DataBindingHolder<ItemAddPaymentMethodListBinding>, position: Int, item: AddPaymentMethodListModel?) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        item?.let {
            holder.binding.iconView.setImageResource(item.icon)
            // The title is passed to setText as a string resource id rather than as text.
            holder.binding.titleText.setText(item.title)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemAddPaymentMethodListBinding> {
        return DataBindingHolder(ItemAddPaymentMethodListBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
