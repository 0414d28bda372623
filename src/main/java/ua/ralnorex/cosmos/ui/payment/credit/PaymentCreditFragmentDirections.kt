/*
 * Builds the NavDirections that leave the card deposit flow: back to the cashier start, out to a
 * web page with a redirect URL, or on to the deposit failed screen. The companion's factories hide
 * the private data classes, whose arguments getters build a new Bundle on each read under the keys
 * the destinations read.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

/**
 * Navigation out of the card deposit screen and its card dialog. The targets are the destinations
 * of the cashier graph.
 */
class PaymentCreditFragmentDirections private constructor() {
  private data class ToRedirect(
    private val destinationUrl: String,
    private val orderId: String
  ) : NavDirections {
    /**
     * Every redirect opens this one destination; the URL and order id go only in the Bundle.
     */
    override val actionId: Int = R.id.depositSafechargeWebFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.destinationUrl)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToResult(
    private val orderId: String,
    private val data: RequestDepositCallParam2?
  ) : NavDirections {
    override val actionId: Int = R.id.depositFailedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The test is on the declared class, not on data, so a null data is still stored as a null
        // Parcelable under "param"; a class with neither interface would make each read of
        // arguments throw, not the call to toResult.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("param", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putSerializable("param", this.data as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toPaymentHome(): NavDirections = ActionOnlyNavDirections(R.id.cashierStartFragment)

    public fun toRedirect(destinationUrl: String, orderId: String): NavDirections =
        ToRedirect(destinationUrl, orderId)

    public fun toResult(orderId: String, data: RequestDepositCallParam2?): NavDirections =
        ToResult(orderId, data)
  }
}
