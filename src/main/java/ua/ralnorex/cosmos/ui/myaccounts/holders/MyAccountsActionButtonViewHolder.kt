/*
 * Binds a row of up to three navigation buttons. Each button shows only when the item carries the
 * matching action, and a tap hands that action to the NavActionHandler. The divider appears when
 * at least one button is shown.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import androidx.core.view.isVisible
import com.ralmetro.android.databinding.MyAccountsActionButtonItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsActionButtonItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem

class MyAccountsActionButtonViewHolder(
    binding: MyAccountsActionButtonItemBinding,
    private val actionHandler: NavActionHandler
) : CosmosViewHolder<MyAccountsItem, MyAccountsActionButtonItemBinding>(binding) {

    private var item: MyAccountsActionButtonItem? = null

    override fun bind(item: MyAccountsItem, changePayload: ChangePayload) {
        // Items of any other type are ignored without touching the views, so the views keep
        // whatever the previous bind set.
        val item = item as? MyAccountsActionButtonItem ?: return
        this.item = item
        binding.background = item.background
        binding.buttonOne.isVisible = item.navActionTrade != null
        // The listener reads the action again on click and skips the handler when it is null, so a
        // hidden button dispatches nothing.
        binding.buttonOne.setOnClickListener {
            item.navActionTrade
                ?.let(actionHandler::handle)
        }
        binding.buttonTwo.isVisible = item.navActionTransfer != null
        binding.buttonTwo.setOnClickListener {
            item.navActionTransfer
                ?.let(actionHandler::handle)
        }
        binding.buttonThree.isVisible = item.navActionWithdrawal != null
        binding.buttonThree.setOnClickListener {
            item.navActionWithdrawal
                ?.let(actionHandler::handle)
        }
        // Example: with only a transfer action, buttons one and three are hidden, while button two
        // and the divider show.
        binding.divider.isVisible =
            item.navActionTrade != null ||
                item.navActionTransfer != null ||
                item.navActionWithdrawal != null
    }
}
