/*
 * Holds the two navigation arguments for DepositPendingFragment, a nullable status item and an
 * order id that defaults to "". fromBundle rebuilds them from a Bundle and applies those defaults
 * when keys are missing.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

data class DepositPendingFragmentArgs(
    
    val params: TransactionStatusItem? = null,
    
    val orderId: String = ""
) : NavArgs {
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositPendingFragmentArgs {
            // Lets Parcelable or Serializable values in the bundle be unmarshalled with this
            // class's loader.
            bundle.setClassLoader(DepositPendingFragmentArgs::class.java.classLoader)
            val __params : TransactionStatusItem?
            if (bundle.containsKey("params")) {
                // Throws if TransactionStatusItem is neither Parcelable nor Serializable, even
                // when the key is present.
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
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __orderId = ""
            }
            return DepositPendingFragmentArgs(__params, __orderId)
        }
    }
}
