/*
 * Reads the required dto argument from a navigation Bundle. A missing key or a null value throws
 * IllegalArgumentException. FundDetail being neither Parcelable nor Serializable throws
 * UnsupportedOperationException. So a returned instance always holds a non-null FundDetail.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.myaccounts.bonus.dto.FundDetail

data class BonusDetailsFragmentArgs(
    val dto: FundDetail
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BonusDetailsFragmentArgs {
      // The class loader is set before reading so that a Parcelable value of an app class can be
      // unmarshalled.
      bundle.classLoader = BonusDetailsFragmentArgs::class.java.classLoader
      val __dto : FundDetail?
      if (bundle.containsKey("dto")) {
        if (Parcelable::class.java.isAssignableFrom(FundDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(FundDetail::class.java)) {
          __dto = bundle.get("dto") as FundDetail?
        } else {
          throw UnsupportedOperationException(FundDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dto == null) {
          throw IllegalArgumentException("Argument \"dto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dto\" is missing and does not have an android:defaultValue")
      }
      return BonusDetailsFragmentArgs(__dto)
    }
  }
}
