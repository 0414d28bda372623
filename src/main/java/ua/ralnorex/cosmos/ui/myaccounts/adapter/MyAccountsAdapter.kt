/*
 * Diff-based RecyclerView adapter for the My Accounts screen. getViewType maps each item class to
 * a layout id. createViewHolder receives a binding and picks the holder by the binding's class,
 * handing it the shared NavActionHandler and the callbacks that row needs. Change payloads come
 * from MyAccountsHeaderPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.myaccounts.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsActionButtonItemBinding
import com.ralmetro.android.databinding.MyAccountsDepositItemBinding
import com.ralmetro.android.databinding.MyAccountsHeaderItemBinding
import com.ralmetro.android.databinding.MyAccountsListItemBinding
import com.ralmetro.android.databinding.MyAccountsListItemExpandBinding
import com.ralmetro.android.databinding.MyAccountsListTitleBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsActionButtonViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsDepositViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsHeaderViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsListItemExpandViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsListItemViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.holders.MyAccountsTitleViewHolder
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

/**
 * onTaskClick, onChartExpanded and onTimeRangeChanged go only to the header holder, and
 * onExpandClick goes only to the list-item holder.
 */
class MyAccountsAdapter(
   private val navActionHandler: NavActionHandler,
   private val lifecycleOwner: LifecycleOwner,
   private val onTaskClick: (AccountTaskModel) -> Unit,
   private val onExpandClick: (Int) -> Unit,
   private val onChartExpanded: (Boolean) -> Unit,
   private val onTimeRangeChanged: (TimeRange) -> Unit
) : CosmosDiffAdapter<MyAccountsItem, CosmosViewHolder<MyAccountsItem, *>>() {

   @Suppress("UNCHECKED_CAST")
   override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CosmosViewHolder<MyAccountsItem, *> {
      val holder: CosmosViewHolder<*, *>
      if (binding is MyAccountsHeaderItemBinding) {
         holder = MyAccountsHeaderViewHolder(binding, this.navActionHandler, this.onTaskClick, this.onChartExpanded, this.onTimeRangeChanged)
      } else if (binding is MyAccountsDepositItemBinding) {
         holder = MyAccountsDepositViewHolder(binding, this.navActionHandler)
      } else if (binding is MyAccountsListTitleBinding) {
         holder = MyAccountsTitleViewHolder(binding, this.navActionHandler)
      } else if (binding is MyAccountsListItemBinding) {
         // Forwards the Int reported by the list-item holder unchanged to onExpandClick.
         holder = MyAccountsListItemViewHolder(binding, this.navActionHandler) { data: Int ->
            this.onExpandClick.invoke(data)
         }
      } else if (binding is MyAccountsListItemExpandBinding) {
         holder = MyAccountsListItemExpandViewHolder(binding, this.navActionHandler)
      } else {
         // Any binding not matched above, other than the action-button binding, fails fast with
         // IllegalArgumentException.
         if (binding !is MyAccountsActionButtonItemBinding) {
            throw IllegalArgumentException("Wrong binding item.")
         }

         holder = MyAccountsActionButtonViewHolder(binding, this.navActionHandler)
      }

      // Attaching the lifecycle owner lets LiveData expressions in the layout update while the
      // owner is active. This runs for every holder type.
      binding.setLifecycleOwner(this.lifecycleOwner)
      return holder
   }

   /**
    * The getter builds a new MyAccountsHeaderPayloadResolver on each access.
    */
   override val payloadResolver: ChangePayloadResolver<MyAccountsItem>
      get() = MyAccountsHeaderPayloadResolver()

   override fun getViewType(position: Int): Int {
      val item = this.getItem(position)
      // The first matching branch wins, so MyAccountsListItemExpand is tested before
      // MyAccountsListItem. MyAccountsButtonItem uses the deposit layout, and any other item falls
      // back to the expand layout.
      return when (item) {
         is MyAccountsHeaderItem -> R.layout.my_accounts_header_item
         is MyAccountsButtonItem -> R.layout.my_accounts_deposit_item
         is MyAccountsTitleItem -> R.layout.my_accounts_list_title
         is MyAccountsListItemExpand -> R.layout.my_accounts_list_item_expand
         is MyAccountsListItem -> R.layout.my_accounts_list_item
         is MyAccountsActionButtonItem -> R.layout.my_accounts_action_button_item
         else -> R.layout.my_accounts_list_item_expand
      }
   }
}
