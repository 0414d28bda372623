/*
 * Builds the three navigation actions that leave the aggregated method list: to a failed deposit,
 * to a pending deposit, and to a Safecharge page opened by URL. Callers use the companion factory
 * functions, which wrap the values in private NavDirections classes. Each class pairs a fixed
 * action id with a Bundle that is built again on every read of arguments. Values only arrive if
 * these key strings match the names the destination reads back.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

class AggregatedMethodListFragmentDirections private constructor() {
    /**
     * Carries the order id and an optional deposit call parameter, which is written under its key
     * even when null.
     */
    private data class ToDepositFailed(
        private val orderId: String,
        private val param: RequestDepositCallParam2?
    ) : NavDirections {

        override val actionId = R.id.TC

        override val arguments: Bundle
            get() {
                val bundle1 = Bundle()
                bundle1.putString("orderId", orderId)
                // When a type implements both interfaces, putParcelable is chosen over
                // putSerializable; a type that implements neither makes reading arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    bundle1.putParcelable("param", param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) { bundle1.putSerializable("param", param as Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle1
            }
    }

    private data class ToOpenSafecharge(
        private val url: String,
        private val orderId: String
    ) : NavDirections {

        override val actionId = R.id.vD

        override val arguments: Bundle
            get() {
                val bundle1 = Bundle()
                bundle1.putString("url", url)
                bundle1.putString("orderId", orderId)
                return bundle1
            }
    }

    /**
     * Both values have defaults, so toDepositPending() can be called with no arguments and gives a
     * null params entry and the default orderId.
     */
    private data class ToDepositPending(
        val params: TransactionStatusItem? = null,
        val orderId: String = ""
    ) : NavDirections {
        override val actionId = R.id.UC

        override val arguments: Bundle
            get() {
                val bundle1 = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    bundle1.putParcelable("params", params as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    bundle1.putSerializable("params", params as Serializable?)
                }
                bundle1.putString("orderId", orderId)
                return bundle1
            }
    }

    /**
     * The factories are declared to return the NavDirections interface, so the concrete classes
     * stay private to this file and only action id and arguments are visible to callers.
     */
    companion object {
        fun toDepositPending(params: TransactionStatusItem? = null, orderId: String = ""): NavDirections =
            ToDepositPending(params, orderId)

        fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
            ToDepositFailed(orderId, param)

        fun toOpenSafecharge(url: String, orderId: String): NavDirections =
            ToOpenSafecharge(url, orderId)
    }
}
