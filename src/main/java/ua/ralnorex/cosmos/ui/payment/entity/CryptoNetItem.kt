/*
 * Represents one selectable crypto network row, with DIFF_CALLBACK telling DiffUtil how to match
 * rows across list updates.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import androidx.recyclerview.widget.DiffUtil

data class CryptoNetItem(
    val network: String,
    val isSelected: Boolean
) {
    /** Shown as the row's label. */
    val name: String
        get() = network

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CryptoNetItem>() {
            override fun areItemsTheSame(oldItem: CryptoNetItem, newItem: CryptoNetItem): Boolean {
                // isSelected is part of identity, so toggling selection counts as removing one row
                // and inserting another; since both fields are checked here, contents then always
                // compare equal.
                return oldItem.network == newItem.network && oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(oldItem: CryptoNetItem, newItem: CryptoNetItem): Boolean {
                return oldItem == newItem
            }

        }
    }
}
