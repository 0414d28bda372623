/*
 * Packages a WithdrawMethodParam as NavDirections for the single action that leads to the
 * select-method graph. The private constructor leaves toSelectMethod as the only way to create it,
 * and a new argument Bundle is built each time arguments is read.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam

class WithdrawInputFragmentDirections private constructor() {
    private data class ToWithdrawSelectMethodFragment(
        val param: WithdrawMethodParam
    ) : NavDirections {
        override val actionId: Int = R.id.navigation_withdraw_select_method_graph

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at run time, and the value is stored under the key "param",
                // which the destination must read back under that same name. If
                // WithdrawMethodParam is neither Parcelable nor Serializable, reading arguments
                // throws instead of navigating.
                if (Parcelable::class.java.isAssignableFrom(WithdrawMethodParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WithdrawMethodParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(WithdrawMethodParam::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toSelectMethod(param: WithdrawMethodParam): NavDirections = ToWithdrawSelectMethodFragment(param)
    }
}
