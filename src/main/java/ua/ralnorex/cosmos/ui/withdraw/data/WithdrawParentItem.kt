/*
 * Gives the withdrawal list one sealed row type and one diff callback. Method rows match by id and
 * tip rows by text resource, while each other row kind matches any row of the same kind. Contents
 * are compared by data-class equality, so any changed field rebinds the row.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the withdrawal method list.
 */
sealed class WithdrawParentItem {

    object Differ : DiffUtil.ItemCallback<WithdrawParentItem>() {

        /**
         * Because the class is sealed the when is exhaustive, and a row of a different kind never
         * matches.
         */
        override fun areItemsTheSame(oldItem: WithdrawParentItem, newItem: WithdrawParentItem) = when (oldItem) {
            is WithdrawMethodItem -> newItem is WithdrawMethodItem && oldItem.id == newItem.id
            is WithdrawHeadItem -> newItem is WithdrawHeadItem
            is WithdrawUnableGroupHeadItem -> newItem is WithdrawUnableGroupHeadItem
            is WithdrawAddMethodItem -> newItem is WithdrawAddMethodItem
            is WithdrawMethodInsufficientItem -> newItem is WithdrawMethodInsufficientItem && oldItem.resId == newItem.resId
        }

        override fun areContentsTheSame(oldItem: WithdrawParentItem, newItem: WithdrawParentItem) = oldItem == newItem
    }
}
