/*
 * Holds this screen's navigation arguments, an optional transaction status and an order id, and
 * rebuilds them from a Bundle. Absent keys fall back to the constructor defaults: null and an
 * empty string.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

data class DepositSuccessFragmentArgs(
    val params: TransactionStatusItem? = null,
    val orderId: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositSuccessFragmentArgs {
            // Setting the class loader lets the Bundle unpack the app's own TransactionStatusItem
            // class.
            bundle.classLoader = DepositSuccessFragmentArgs::class.java.classLoader
            val __params : TransactionStatusItem?
            if (bundle.containsKey("params")) {
                // The stored value is read and cast only if the type is Parcelable or
                // Serializable. Otherwise the read throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    __params = bundle.get("params") as TransactionStatusItem?
                } else {
                    throw UnsupportedOperationException(TransactionStatusItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __params = null
            }
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                // A present key holding null throws IllegalArgumentException. Only a missing key
                // gives "".
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }
            return DepositSuccessFragmentArgs(__params, __orderId)
        }
    }
}
