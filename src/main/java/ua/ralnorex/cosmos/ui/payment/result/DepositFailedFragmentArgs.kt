/*
 * Reads and holds the failed screen's arguments: a required order ID and a param that may be null.
 * fromBundle needs both keys to be present. orderId must be non-null, while a null param is passed
 * through. This fits the countdown screen's failure path, which always sends null.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

import java.io.Serializable

import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

@StabilityInferred(parameters = 0)
class DepositFailedFragmentArgs(
  val orderId: String,
  val param: RequestDepositCallParam2?,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DepositFailedFragmentArgs) return false
    if (orderId != other.orderId) return false
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    var result = orderId.hashCode()
    // A null param adds 0, so the hash becomes 31 * hash(orderId).
    result = 31 * result + (param?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "DepositFailedFragmentArgs(orderId=$orderId, param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DepositFailedFragmentArgs {
      // The class loader is set the same way as for the countdown arguments, before the param is
      // read.
      bundle.classLoader = DepositFailedFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __param : RequestDepositCallParam2?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          // Unlike DepositCountdownFragmentArgs, there is no null check here. A key holding a null
          // value gives a null param, but a missing key still throws below.
          __param = bundle.get("param") as RequestDepositCallParam2?
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return DepositFailedFragmentArgs(__orderId, __param)
    }
  }
}
