package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Sealed class representing account type that available for opening.
 */
sealed class AccountTypeItem(val name: String) : DiffItem<AccountTypeItem> {
    override fun areContentsTheSame(item: AccountTypeItem): Boolean = super.areContentsTheSame(item)

    /**
     * Identity is the name alone, so two account types sharing a name are one row.
     */
    override fun isItemTheSame(otherItem: AccountTypeItem): Boolean {
        return otherItem.name == name
    }
}
