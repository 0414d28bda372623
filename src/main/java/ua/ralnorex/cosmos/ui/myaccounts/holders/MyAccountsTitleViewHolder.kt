/*
 * Binds a MyAccountsTitleItem to the title row: the title text, a chart icon and a create account
 * container. A tap on the icon or the container hands its NavAction to the action handler.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import androidx.core.view.isVisible
import com.ralmetro.android.databinding.MyAccountsListTitleBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsTitleItem

class MyAccountsTitleViewHolder(
    binding: MyAccountsListTitleBinding,
    private val actionHandler: NavActionHandler
) : CosmosViewHolder<MyAccountsItem, MyAccountsListTitleBinding>(binding) {

    override fun bind(item: MyAccountsItem, changePayload: ChangePayload) {
        // Any other MyAccountsItem leaves the row as it was last bound.
        val item = item as? MyAccountsTitleItem ?: return
        binding.titleView.text = item.title
        // The chart icon shows only for a funded group that has a chart action.
        binding.icon.isVisible = item.isFunded && item.chartAction != null
        binding.icon.setOnClickListener {
            item.chartAction?.let(actionHandler::handle)
        }
        // The container shows whenever a create account action exists, whatever the funding state.
        binding.container.isVisible = item.createAccountAction != null
        // Listeners are set again on every bind, so a recycled row acts on its current item.
        binding.container.setOnClickListener {
            item.createAccountAction?.let(actionHandler::handle)
        }
    }
}
