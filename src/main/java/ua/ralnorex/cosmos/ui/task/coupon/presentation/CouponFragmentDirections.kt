/*
 * Builds the navigation directions for the two destinations reachable from the coupon list.
 * History needs no arguments, while details carries one CouponRespItem in a Bundle under the key
 * "dto".
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

/**
 * The constructor is private, so directions are obtained only through the companion functions.
 */
class CouponFragmentDirections private constructor() {
  private data class ToCouponDetailsFragment(
    val `dto`: CouponRespItem
  ) : NavDirections {
    override val actionId: Int = R.id.xC

    /**
     * Rebuilt on every read. Parcelable is checked before Serializable, and a type that is neither
     * throws UnsupportedOperationException when navigation reads the arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CouponRespItem::class.java)) {
          result.putParcelable("dto", this.dto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponRespItem::class.java)) {
          result.putSerializable("dto", this.dto as Serializable)
        } else {
          throw UnsupportedOperationException(CouponRespItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toCouponHistory(): NavDirections = ActionOnlyNavDirections(R.id.yC)

    fun toCouponDetails(dto: CouponRespItem): NavDirections = ToCouponDetailsFragment(dto)
  }
}
