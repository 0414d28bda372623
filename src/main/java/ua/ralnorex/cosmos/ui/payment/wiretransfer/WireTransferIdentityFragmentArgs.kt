/*
 * Rebuilds the identity screen's single required argument from a navigation Bundle. fromBundle
 * accepts only a present, non-null TransactionStatusItem under "params" and throws otherwise.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

data class WireTransferIdentityFragmentArgs(
  val params: TransactionStatusItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WireTransferIdentityFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the app's own
      // Parcelable type.
      bundle.classLoader = WireTransferIdentityFragmentArgs::class.java.classLoader
      val __params : TransactionStatusItem?
      if (bundle.containsKey("params")) {
        // The type check runs at runtime on each call and throws before the bundle is read if the
        // type is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          __params = bundle.get("params") as TransactionStatusItem?
        } else {
          throw UnsupportedOperationException(TransactionStatusItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return WireTransferIdentityFragmentArgs(__params)
    }
  }
}
