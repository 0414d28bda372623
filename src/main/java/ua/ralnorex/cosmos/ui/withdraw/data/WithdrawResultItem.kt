/*
 * Sealed base for withdraw-result rows with a DiffUtil callback: rows count as the same item when
 * they share a subclass, and are redrawn when data-class equality differs.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

import androidx.recyclerview.widget.DiffUtil

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * showLoading is private and outside each subclass's data-class equals, so it never affects
 * areContentsTheSame.
 */
sealed class WithdrawResultItem(private val showLoading: CosmosLiveData<Boolean> = CosmosLiveData(false)) {

    object Differ : DiffUtil.ItemCallback<WithdrawResultItem>() {

        /**
         * Being a sealed-class when expression, adding a subclass fails compilation until it is
         * listed here.
         */
        override fun areItemsTheSame(oldItem: WithdrawResultItem, newItem: WithdrawResultItem) = when (oldItem) {
            is WithdrawResultFieldItem -> newItem is WithdrawResultFieldItem
            is WithdrawResultMethodItem -> newItem is WithdrawResultMethodItem
            is WithdrawResultBottomItem -> newItem is WithdrawResultBottomItem
        }

        override fun areContentsTheSame(oldItem: WithdrawResultItem, newItem: WithdrawResultItem) = oldItem == newItem
    }

}
