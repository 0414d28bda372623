/*
 * Builds the navigation actions that leave the web payment screen: one opens a redirect URL with
 * its order id, the other goes to the failed-deposit screen with the order id and request
 * parameters. Callers use only the companion factories, which return the private data classes
 * typed as NavDirections; the private constructor keeps the outer class from being instantiated.
 */
package ua.ralnorex.cosmos.ui.payment.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

class WebPaymentFragmentDirections private constructor() {
  private data class ToOpenSafecharge(
    private val url: String,
    private val orderId: String
  ) : NavDirections {
    override val actionId: Int = R.id.vD

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToDepositFailed(
    private val orderId: String,
    private val param: RequestDepositCallParam2?
  ) : NavDirections {
    override val actionId: Int = R.id.TC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The Bundle method is chosen at run time by which interface RequestDepositCallParam2
        // implements, and a null param is stored as null under "param". If it implements neither,
        // the exception is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java))
            {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toOpenSafecharge(url: String, orderId: String): NavDirections =
        ToOpenSafecharge(url, orderId)

    public fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
        ToDepositFailed(orderId, param)
  }
}
