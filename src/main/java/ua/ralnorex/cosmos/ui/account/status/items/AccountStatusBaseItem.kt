/*
 * Gives each account status list entry an integer id. isItemTheSame matches rows by that id alone,
 * and equals matches on the id plus the exact runtime class.
 */
package ua.ralnorex.cosmos.ui.account.status.items

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class AccountStatusBaseItem(private val itemId: Int = 0) : DiffItem<AccountStatusBaseItem> {

    override fun areContentsTheSame(item: AccountStatusBaseItem) = super.areContentsTheSame(item)

    override fun isItemTheSame(otherItem: AccountStatusBaseItem) = itemId == otherItem.itemId

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            // The runtime class must match exactly, so a subclass instance never equals a base
            // instance with the same id.
            javaClass != other?.javaClass -> false
            else -> itemId == (other as AccountStatusBaseItem).itemId
        }

    override fun hashCode(): Int = itemId
}
