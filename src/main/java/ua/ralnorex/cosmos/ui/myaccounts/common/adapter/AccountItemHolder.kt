/*
 * View holder of one fund transfer account row. bind stores the item and hands it to the data
 * binding, and a tap on the row passes the stored item to the click callback.
 */
package ua.ralnorex.cosmos.ui.myaccounts.common.adapter

import android.view.View
import com.ralmetro.android.databinding.FundTransferAccountListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class AccountItemHolder(
    binding: FundTransferAccountListItemBinding,
    private val onItemClick: (AccountItem) -> Unit
) : CosmosViewHolder<AccountItem, FundTransferAccountListItemBinding>(binding) {

    /**
     * Last bound item. It is null before the first bind, and a tap then does nothing.
     */
    private var currentItem: AccountItem? = null

    init {
        binding.root.setOnClickListener(::handleClick)
    }

    override fun bind(item: AccountItem, changePayload: ChangePayload) {
        currentItem = item
        binding.setAccountItem(item)
    }

    private fun handleClick(view: View) {
        currentItem?.let(onItemClick)
    }
}
