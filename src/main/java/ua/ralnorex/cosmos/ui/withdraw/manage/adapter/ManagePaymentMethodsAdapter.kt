/*
 * Lists the user's saved payment methods, showing each method's type and account info. A localized
 * subtitle appears for any method whose status is not 1. Rows are inflated through data binding
 * holders, and the subtitle's visibility is set on every bind so recycled rows do not keep stale
 * state.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemManagePaymentMethodsBinding
import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel

@StabilityInferred(parameters = 0)
class ManagePaymentMethodsAdapter(private val localizationManager: LocalizationManager) : BaseQuickAdapter<ManagePaymentMethodsModel, DataBindingHolder<ItemManagePaymentMethodsBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<ItemManagePaymentMethodsBinding>, position: Int, item: ManagePaymentMethodsModel?) {
        item?.let {
            holder.binding.valueText.text = it.typeString
            holder.binding.titleText.text = it.accountInfo
            // Only status 1 hides the subtitle. Every other value, such as 0 or 2, shows the same
            // localized text.
            if (it.status == 1) {
                holder.binding.subtitleText.visibility = View.GONE
            } else {
                holder.binding.subtitleText.text = localizationManager.getText(R.string.Sn0)
                holder.binding.subtitleText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemManagePaymentMethodsBinding> {
        return DataBindingHolder(ItemManagePaymentMethodsBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
