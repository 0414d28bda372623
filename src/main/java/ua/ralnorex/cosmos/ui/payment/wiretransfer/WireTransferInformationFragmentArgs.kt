/*
 * Rebuilds the information screen's two required arguments from a navigation Bundle. fromBundle
 * reads "params" and then "depositAmountInfo" in that order, and each must be present, non-null
 * and of a Parcelable or Serializable type, or it throws. Because the checks run in order, a
 * bundle missing both keys reports only "params".
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo

data class WireTransferInformationFragmentArgs(
  val params: RequestDepositCallResponse2,
  val depositAmountInfo: DepositAmountInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WireTransferInformationFragmentArgs {
      // The class loader is set first so both custom types can be unmarshalled from the bundle.
      bundle.classLoader = WireTransferInformationFragmentArgs::class.java.classLoader
      val __params : RequestDepositCallResponse2?
      if (bundle.containsKey("params")) {
        // The type check is made at runtime on every call. A type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException before any value is read.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java)) {
          __params = bundle.get("params") as RequestDepositCallResponse2?
        } else {
          throw UnsupportedOperationException(RequestDepositCallResponse2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null throws IllegalArgumentException, which is a different message
        // from the one for a missing key.
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      // Read only after params has passed every check, so a failure here means params was valid.
      val __depositAmountInfo : DepositAmountInfo?
      if (bundle.containsKey("depositAmountInfo")) {
        if (Parcelable::class.java.isAssignableFrom(DepositAmountInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DepositAmountInfo::class.java)) {
          // The unchecked cast throws ClassCastException if the key holds an object of another
          // type.
          __depositAmountInfo = bundle.get("depositAmountInfo") as DepositAmountInfo?
        } else {
          throw UnsupportedOperationException(DepositAmountInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__depositAmountInfo == null) {
          throw IllegalArgumentException("Argument \"depositAmountInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"depositAmountInfo\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null at this point, since every other path has already thrown.
      return WireTransferInformationFragmentArgs(__params, __depositAmountInfo)
    }
  }
}
