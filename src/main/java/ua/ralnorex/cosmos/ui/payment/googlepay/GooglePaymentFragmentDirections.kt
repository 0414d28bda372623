/*
 * Builds the navigation actions that lead from the Google Pay payment screen to the deposit result
 * screens. Each private NavDirections data class pairs an action id with the values it carries. It
 * writes those values into a new Bundle every time `arguments` is read. Callers get instances
 * through the companion functions, which return only the NavDirections interface, so the concrete
 * classes stay private.
 */
package ua.ralnorex.cosmos.ui.payment.googlepay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

/**
 * The private constructor stops anyone creating this class, so its only use is through the
 * companion object.
 */
class GooglePaymentFragmentDirections private constructor() {
    private data class ToDepositSuccess(
        val params: TransactionStatusItem? = null,
        val orderId: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.VC

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The branch depends on the declared type of TransactionStatusItem, not on the
                // runtime value. If that type is neither Parcelable nor Serializable, "params" is
                // left out of the bundle and only "orderId" is written.
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putParcelable("params", params as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putSerializable("params", params as Serializable?)
                }
                result.putString("orderId", orderId)
                return result
            }
    }

    private data class ToDepositPending(
        val params: TransactionStatusItem? = null,
        val orderId: String = "",
    ) : NavDirections {
        /**
         * This action carries the same two arguments, under the same keys, as the success action.
         */
        override val actionId: Int = R.id.UC

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putParcelable("params", params as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putSerializable("params", params as Serializable?)
                }
                result.putString("orderId", orderId)
                return result
            }
    }

    private data class ToDepositFailed(
        val orderId: String,
        val param: RequestDepositCallParam2?,
    ) : NavDirections {
        override val actionId: Int = R.id.TC

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                // This branch throws if the parameter type supports neither interface, whereas the
                // success and pending actions skip the value in that case.
                if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * With both defaults in place, toDepositSuccess() produces null params and an empty
         * orderId.
         */
        fun toDepositSuccess(params: TransactionStatusItem? = null, orderId: String = ""):
                NavDirections = ToDepositSuccess(params, orderId)

        fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
            ToDepositFailed(orderId, param)
    }
}
