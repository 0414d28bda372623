/*
 * Builds NavDirections objects, each holding an action id and a Bundle of arguments, for leaving
 * the Google Pay screen toward a deposit pending, success or failed destination. Callers use the
 * companion factories, which wrap the private data classes. The arguments getter builds a new
 * Bundle on every read, so it always reflects the current property values. Each getter checks the
 * argument type's class at runtime to decide whether the value is stored as Parcelable or as
 * Serializable.
 */
package ua.ralnorex.cosmos.ui.payment.nuveigooglepay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

/**
 * Navigation actions from the Jalvenex Google Pay screen. Only toDepositFailed is exposed through the
 * companion, so the pending and success directions cannot be built outside this class.
 */
class JalvenexGooglePayFragmentDirections private constructor() {
    /**
     * The defaults let this direction be built with no arguments. The Bundle then still holds a
     * null "params" and an empty "orderId".
     */
    private data class ToDepositPending(
        val params: TransactionStatusItem? = null,
        val orderId: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.UC

        override val arguments: Bundle get() =
            Bundle().apply {
                // The check tests the declared class, not the params value. A null params still
                // takes this branch and stores null under "params". If the type matches neither
                // interface, the key is left out with no error, unlike ToDepositFailed, which
                // throws.
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    putParcelable("params", params)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    putSerializable("params", params as Serializable?)
                }
                putString("orderId", orderId)
            }
    }

    private data class ToDepositSuccess(
        val params: TransactionStatusItem? = null,
        val orderId: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.VC

        override val arguments: Bundle get() =
            Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    putParcelable("params", params)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    putSerializable("params", params as Serializable?)
                }
                putString("orderId", orderId)
            }
    }

    /**
     * Neither property has a default, so callers must pass both the orderId and the param, even
     * when the param is null.
     */
    private data class ToDepositFailed(
        val orderId: String,
        val param: RequestDepositCallParam2?,
    ) : NavDirections {
        override val actionId: Int = R.id.TC

        override val arguments: Bundle get() =
            Bundle().apply {
                putString("orderId", orderId)
                if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    putParcelable("param", param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    putSerializable("param", param as Serializable?)
                } else {
                    // This is thrown from the arguments getter, on every read, and not when the
                    // object is built. It fires only if RequestDepositCallParam2 implements
                    // neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(
                        RequestDepositCallParam2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
    }

    companion object {
        /**
         * Both parameters have defaults, so toDepositPending() yields a direction with null params
         * and an empty orderId.
         */
        fun toDepositPending(
            params: TransactionStatusItem? = null,
            orderId: String = "",
        ): NavDirections = ToDepositPending(params, orderId)

        fun toDepositFailed(
            orderId: String,
            param: RequestDepositCallParam2?,
        ): NavDirections = ToDepositFailed(orderId, param)
    }
}
