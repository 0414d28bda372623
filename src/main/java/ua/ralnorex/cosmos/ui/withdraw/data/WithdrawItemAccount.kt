package ua.ralnorex.cosmos.ui.withdraw.data

import androidx.recyclerview.widget.DiffUtil
import java.math.BigDecimal

/**
 * A trading account that money can be withdrawn from. imgPath holds the account's platform type;
 * uiSelectText is the "id · currency" line shown in the picker.
 */
data class WithdrawItemAccount(
    val accountId: String,
    val currency: String,
    val available: BigDecimal,
    val imgPath: String,
    val select: Boolean,
    val uiSelectText: String,
) {
    companion object {
        /**
         * Rows are the same account when the ids match; a changed selection rebinds the row.
         */
        val differ = object : DiffUtil.ItemCallback<WithdrawItemAccount>() {
            override fun areItemsTheSame(oldItem: WithdrawItemAccount, newItem: WithdrawItemAccount): Boolean =
                oldItem.accountId == newItem.accountId

            override fun areContentsTheSame(oldItem: WithdrawItemAccount, newItem: WithdrawItemAccount): Boolean =
                oldItem == newItem
        }
    }
}
