/*
 * Turns AccountTypeItem values into list rows. Every position reports the one layout R.layout.s,
 * and each holder hands the tapped item back to the onItemClick function given when the adapter is
 * made.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountTypeListItemBinding

import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.AccountTypeItemHolder

class AccountTypesAdapter(
    private val onItemClick: (AccountTypeItem) -> Unit
) : CosmosDiffAdapter<AccountTypeItem, AccountTypeItemHolder>() {

    override fun getViewType(position: Int) = R.layout.s

    /**
     * The cast is unchecked, so a binding of any class other than AccountTypeListItemBinding
     * throws ClassCastException here.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): AccountTypeItemHolder = AccountTypeItemHolder(binding as AccountTypeListItemBinding) { onItemClick(it) }
}
