/*
 * Describes one leverage option in a list. Two items count as the same row when their value
 * strings match.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * An item that represent leverage element
 */
data class LeverageItem(val value: String, val enabled: Boolean, val isActive: Boolean, val isDefault: Boolean, val ratio: Long) : DiffItem<LeverageItem> {
    override fun areContentsTheSame(item: LeverageItem): Boolean = super.areContentsTheSame(item)

    override fun isItemTheSame(otherItem: LeverageItem): Boolean {
        // Two items with equal value but different ratio or flags still count as one row.
        return otherItem.value == value
    }
}
