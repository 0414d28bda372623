/*
 * Diff adapter of the chooser's account rows that forwards each row tap to the callback given to
 * it.
 */
package ua.ralnorex.cosmos.ui.myaccounts.common.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FundTransferAccountListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

/**
 * Accounts of the fund transfer chooser, one layout for all rows.
 */
class AccountsAdapter(private val onItemClick: (AccountItem) -> Unit) : CosmosDiffAdapter<AccountItem, AccountItemHolder>() {

    /**
     * The layout id doubles as the view type, so every row gets the same holder type.
     */
    override fun getViewType(position: Int) = R.layout.fund_transfer_account_list_item

    /**
     * The cast holds because getViewType only ever returns the account row layout.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): AccountItemHolder =
        AccountItemHolder(binding as FundTransferAccountListItemBinding) { onItemClick(it) }
}
