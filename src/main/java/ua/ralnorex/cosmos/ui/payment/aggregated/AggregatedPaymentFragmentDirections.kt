/*
 * Builds NavDirections objects that carry their arguments as a Bundle of named keys. Each object
 * is a private data class that stores its values and builds a fresh Bundle each time arguments is
 * read. The companion exposes one factory, toAggregatedMethodList, which the payment fragment uses
 * to open the method list with both request objects.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestAggregateParam
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2

class AggregatedPaymentFragmentDirections private constructor() {
  private data class ToOpenSafecharge(
    val url: String,
    val orderId: String
  ) : NavDirections {
    override val actionId: Int = 0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToDepositFailed(
    val orderId: String,
    val param: RequestDepositCallParam2?
  ) : NavDirections {
    override val actionId: Int = 0

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          // Thrown when arguments is read, not when the object is built, if the type implements
          // neither interface.
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToAggregatedMethodListFragment(
    val depositCallParam: RequestDepositCallParam2,
    val aggregateParam: RequestAggregateParam
  ) : NavDirections {
    /**
     * This action id is the one the NavController looks up in the navigation graph when it
     * navigates.
     */
    override val actionId: Int = R.id.KC

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each argument type is checked in turn, and a failure on either one throws before the
        // Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("depositCallParam", this.depositCallParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putSerializable("depositCallParam", this.depositCallParam as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(RequestAggregateParam::class.java)) {
          result.putParcelable("aggregateParam", this.aggregateParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestAggregateParam::class.java)) {
          result.putSerializable("aggregateParam", this.aggregateParam as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestAggregateParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The only public way to create directions here; the receiving screen reads the values under
     * the keys depositCallParam and aggregateParam.
     */
    fun toAggregatedMethodList(depositCallParam: RequestDepositCallParam2, aggregateParam: RequestAggregateParam): NavDirections = ToAggregatedMethodListFragment(depositCallParam, aggregateParam)
  }
}
