package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Base of the My Accounts rows. Two rows are the same row when they are of one class and share
 * the id; their contents are compared with equals.
 */
abstract class MyAccountsItem(
    private val id: Int,
    open val background: BackgroundRes? = null
) : DiffItem<MyAccountsItem> {

    override fun isItemTheSame(otherItem: MyAccountsItem): Boolean =
        javaClass == otherItem.javaClass && id == otherItem.id
}
