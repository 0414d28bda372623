/*
 * Describes one row of the account snapshot list: display text with its string resource ids, hint
 * format arguments and visibility flags.
 */
package ua.ralnorex.cosmos.ui.trade.adapter

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType

data class AccountSnapshotItem(
    val id: AccountInfoType,
    val label: String,
    @StringRes
    val labelResId: Int,
    val value: String,
    val hintText: String,
    @StringRes
    val hintTextResId: Int,
    @StringRes
    val analyticsLabelId: Int,
    val resolveHintArgs: List<Any>? = null,
    val showHint: Boolean = true,
    val showArrow: Boolean = false
) : DiffItem<AccountSnapshotItem> {

    /**
     * Identity for diffing comes from id alone, so a row keeps its identity even when its label,
     * value or hint change.
     */
    override fun isItemTheSame(otherItem: AccountSnapshotItem): Boolean =
        otherItem.id == id
}
