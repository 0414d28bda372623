/*
 * Builds the navigation directions for the withdraw start screen. One of them carries a page type
 * string in its argument bundle under the key "pageType", and two of them carry only an action id.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class WithdrawStartFragmentDirections private constructor() {
    private data class ToFundsHistory(val pageType: String) : NavDirections {
        override val actionId: Int = R.id.aD

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the argument name the destination reads, or the destination
                // will not find the page type.
                result.putString("pageType", this.pageType)
                return result
            }
    }

    companion object {
        fun toFundsHistory(pageType: String): NavDirections = ToFundsHistory(pageType)

        fun toWithdrawMethods(): NavDirections = ActionOnlyNavDirections(R.id.mD)

        fun toWithdrawHistory(): NavDirections = ActionOnlyNavDirections(R.id.cE)
    }
}
