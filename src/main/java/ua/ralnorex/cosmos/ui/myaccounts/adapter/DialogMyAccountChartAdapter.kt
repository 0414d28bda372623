/*
 * Binds PieChartDataModel rows into the chart dialog list. Each row is inflated from
 * DialogMyAccountsChartItemBinding and filled with the account's name, amount and currency, a
 * selection marker and an indicator colour.
 */
package ua.ralnorex.cosmos.ui.myaccounts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.databinding.DialogMyAccountsChartItemBinding
import ua.ralnorex.cosmos.ui.myaccounts.chart.PieChartDataModel
import ua.gartevan.cosmos.utils.getThemeColor

class DialogMyAccountChartAdapter :
   BaseQuickAdapter<PieChartDataModel, DataBindingHolder<DialogMyAccountsChartItemBinding>>() {

   override fun onBindViewHolder(holder: DataBindingHolder<DialogMyAccountsChartItemBinding>, position: Int, item: PieChartDataModel?) {
      // A null item leaves the recycled row unchanged.
      if (item != null) {
         val binding = holder.binding
         binding.titleText.setText(item.accountName)
         binding.valueText.setText(item.accountAmount)
         binding.subtitleText.setText(item.accountCurrency)
         // 0 and 8 are View.VISIBLE and View.GONE, so the status label shows only for the selected
         // account.
         binding.statusText.visibility = if (item.isSelectedAccount) 0 else 8
         binding.badgeText.delegate.setBackgroundColor(context.getThemeColor(item.accountIndicator)).init()
         // The divider is hidden after the last row
         val isLastItem = position == itemCount - 1
         // With itemCount 3, position 2 is the last row, so its divider becomes GONE while rows 0
         // and 1 keep theirs.
         binding.dividerView.visibility = if (isLastItem) 8 else 0
      }
   }

   override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<DialogMyAccountsChartItemBinding> {
      val binding = DialogMyAccountsChartItemBinding.inflate(LayoutInflater.from(context), parent, false)
      return DataBindingHolder(binding)
   }
}
