/*
 * Builds the NavDirections objects that the withdraw method selection screen navigates with. Two
 * destinations carry one argument each, packed into a fresh Bundle every time arguments is read,
 * while the failed and pending destinations carry only an action id. Callers reach all four
 * through the companion functions, since the class itself cannot be instantiated.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

 class WithdrawSelectMethodFragmentDirections private constructor() {
    private data class ToAddPaymentMethodListFragment(
        val isFromManage: Boolean
    ) : NavDirections {
        override val actionId = R.id.IC

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string must match the argument name that the receiving destination reads
                // back.
                result.putBoolean("isFromManage", this.isFromManage)
                return result
            }
    }

    private data class ToWithdrawSuccessFragment(
        val transactionId: String
    ) : NavDirections {
        override val actionId = R.id.fE

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("transactionId", this.transactionId)
                return result
            }
    }

    companion object {
        fun toAddPaymentMethodListFragment(isFromManage: Boolean): NavDirections =
                ToAddPaymentMethodListFragment(isFromManage)

        fun toWithdrawFailed(): NavDirections = ActionOnlyNavDirections(R.id.bE)

        fun toWithdrawPending(): NavDirections = ActionOnlyNavDirections(R.id.dE)

        fun toWithdrawSuccess(transactionId: String): NavDirections =
                ToWithdrawSuccessFragment(transactionId)
    }
}
