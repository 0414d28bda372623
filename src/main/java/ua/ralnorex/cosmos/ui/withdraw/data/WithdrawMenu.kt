package ua.ralnorex.cosmos.ui.withdraw.data

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.core.action.navigation.NavAction

/**
 * An entry of the withdrawal start menu: its title and the action a tap sends.
 */
data class WithdrawMenu(
    @StringRes val resId: Int,
    val action: NavAction,
) {
    companion object {
        val differ = object : DiffUtil.ItemCallback<WithdrawMenu>() {
            override fun areItemsTheSame(oldItem: WithdrawMenu, newItem: WithdrawMenu): Boolean =
                oldItem.resId == newItem.resId

            override fun areContentsTheSame(oldItem: WithdrawMenu, newItem: WithdrawMenu): Boolean =
                oldItem == newItem
        }
    }
}
