/*
 * Reads and holds the two arguments the countdown screen needs: an order ID and a deposit request
 * parameter, both required and non-null. fromBundle checks each key in turn and throws
 * IllegalArgumentException for a missing key or a null value before it builds the object. equals,
 * hashCode and toString all use both fields.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

import java.io.Serializable

import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

@StabilityInferred(parameters = 0)
class DepositCountdownFragmentArgs(
  val orderId: String,
  val param: RequestDepositCallParam2,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DepositCountdownFragmentArgs) return false
    if (orderId != other.orderId) return false
    if (param != other.param) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the two field hashes as 31 * hash(orderId) + hash(param), so objects that are equal
    // under equals above get the same hash.
    var result = orderId.hashCode()
    result = 31 * result + param.hashCode()
    return result
  }

  override fun toString(): String {
    return "DepositCountdownFragmentArgs(orderId=$orderId, param=$param)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DepositCountdownFragmentArgs {
      // The class loader is set before anything is read, so the parcelled or serialized param can
      // be rebuilt with this app's classes.
      bundle.classLoader = DepositCountdownFragmentArgs::class.java.classLoader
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
        // The parameter type must be Parcelable or Serializable. Otherwise reading throws
        // UnsupportedOperationException, even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          __param = bundle.get("param") as RequestDepositCallParam2?
          if (__param == null) {
            throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return DepositCountdownFragmentArgs(__orderId, __param)
    }
  }
}
