/*
 * Rebuilds the coupon details screen's single required argument from a Bundle under the key "dto".
 * The bundle gets this class's class loader so the coupon can be read back. The coupon type must
 * be Parcelable or Serializable, or UnsupportedOperationException is thrown. A missing key or a
 * null value throws IllegalArgumentException, so a built instance always holds a non-null coupon.
 */
package ua.ralnorex.cosmos.ui.task.coupon.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem

data class CouponDetailsFragmentArgs(
  val dto: CouponRespItem
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CouponDetailsFragmentArgs {
      bundle.setClassLoader(CouponDetailsFragmentArgs::class.java.classLoader)
      val __dto : CouponRespItem?
      if (bundle.containsKey("dto")) {
        if (Parcelable::class.java.isAssignableFrom(CouponRespItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CouponRespItem::class.java)) {
          __dto = bundle.get("dto") as CouponRespItem?
        } else {
          throw UnsupportedOperationException(CouponRespItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dto == null) {
          throw IllegalArgumentException("Argument \"dto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dto\" is missing and does not have an android:defaultValue")
      }
      return CouponDetailsFragmentArgs(__dto)
    }
  }
}
