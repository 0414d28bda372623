/*
 * Builds the two navigation commands the countdown screen can issue. Each command packs its values
 * into a Bundle under keys that the destination reads back. openSafecharge carries a URL and an
 * order ID with action R.id.vD. toDepositFailed carries an order ID and an optional param with
 * action ID 0.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.ralmetro.android.R

import java.io.Serializable

import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

@StabilityInferred(parameters = 1)
class DepositCountdownFragmentDirections private constructor() {
  private data class ToDepositFailed(
    private val orderId: String,
    private val param: RequestDepositCallParam2?,
  ) : NavDirections {
    override val actionId: Int = 0

    override val arguments: Bundle
      @SuppressLint("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The put method is chosen by the param type: Parcelable first, then Serializable, and
        // otherwise an exception. A null param is still stored under the "param" key, and
        // DepositFailedFragmentArgs.fromBundle needs that key to be present.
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

  private data class ToOpenSafecharge(
    private val url: String,
    private val orderId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.vD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "url" and "orderId" must match the names the destination reads.
        result.putString("url", this.url)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    fun openSafecharge(url: String, orderId: String): NavDirections {
      return ToOpenSafecharge(url, orderId)
    }

    fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections {
      return ToDepositFailed(orderId, param)
    }
  }
}
