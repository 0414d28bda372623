/*
 * Shows a payment method's saved details as title and value pairs, one pair per row. Each Pair is
 * split into its first and second string and written to the row's two text views.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.databinding.ItemManagePaymentMethodDetailBinding

@StabilityInferred(parameters = 1)
class ManagePaymentMethodDetailAdapter : BaseQuickAdapter<Pair<String, String>, DataBindingHolder<ItemManagePaymentMethodDetailBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemManagePaymentMethodDetailBinding>, position: Int, item: Pair<String, String>?) {
        // The pair is destructured in order, so the first string becomes the title and the second
        // becomes the value.
        item?.let { (title, value) ->
            holder.binding.titleText.text = title
            holder.binding.valueText.text = value
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemManagePaymentMethodDetailBinding> {
        return DataBindingHolder(ItemManagePaymentMethodDetailBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
