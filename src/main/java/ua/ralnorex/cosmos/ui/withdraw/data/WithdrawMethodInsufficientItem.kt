package ua.ralnorex.cosmos.ui.withdraw.data

import androidx.annotation.StringRes

/**
 * A tip row under the methods; resId is the tip text.
 */
data class WithdrawMethodInsufficientItem(@StringRes val resId: Int) : WithdrawParentItem() {

    companion object
}
