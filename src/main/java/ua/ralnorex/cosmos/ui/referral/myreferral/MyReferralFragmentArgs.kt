/*
 * Carries the referral screen's one required navigation argument and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when depositAmount is absent or stored as null.
 */
package ua.ralnorex.cosmos.ui.referral.myreferral

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyReferralFragmentArgs(public val depositAmount: String) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyReferralFragmentArgs {
      // Set before any read so values unparceled from the bundle resolve through this class's
      // loader.
      bundle.setClassLoader(MyReferralFragmentArgs::class.java.classLoader)
      val __depositAmount : String?
      if (bundle.containsKey("depositAmount")) {
        __depositAmount = bundle.getString("depositAmount")
        if (__depositAmount == null) {
          throw IllegalArgumentException("Argument \"depositAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"depositAmount\" is missing and does not have an android:defaultValue")
      }
      return MyReferralFragmentArgs(__depositAmount)
    }
  }
}
