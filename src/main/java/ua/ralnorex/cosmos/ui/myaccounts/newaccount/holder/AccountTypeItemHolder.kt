/*
 * Binds one AccountTypeItem to a list row and reports taps. bind stores the item and shows its
 * name as the title, and the listener set once in init passes the stored item to onItemClick.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder

import android.view.View
import com.ralmetro.android.databinding.AccountTypeListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.AccountTypeItem

class AccountTypeItemHolder(
    binding: AccountTypeListItemBinding,
    private val onItemClick: (AccountTypeItem) -> Unit
) : CosmosViewHolder<AccountTypeItem, AccountTypeListItemBinding>(binding) {

    private var currentItem: AccountTypeItem? = null

    init {
        binding.root.setOnClickListener(::handleClick)
    }

    override fun bind(item: AccountTypeItem, changePayload: ChangePayload) {
        currentItem = item
        binding.title = item.name
    }

    private fun handleClick(view: View) {
        // Before the first bind currentItem is null, so a tap does nothing.
        currentItem?.let(onItemClick)
    }
}
