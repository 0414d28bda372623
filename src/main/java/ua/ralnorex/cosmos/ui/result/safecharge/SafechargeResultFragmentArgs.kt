/*
 * Carries the result code for SafechargeResultFragment; a Bundle without the result key gives 0,
 * which findResultEnum maps to UNDEFINED.
 */
package ua.ralnorex.cosmos.ui.result.safecharge

import android.os.Bundle
import androidx.navigation.NavArgs

data class SafechargeResultFragmentArgs(
  val result: Int = 0
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SafechargeResultFragmentArgs {
      bundle.classLoader = SafechargeResultFragmentArgs::class.java.classLoader
      val __result : Int
      if (bundle.containsKey("result")) {
        __result = bundle.getInt("result")
      } else {
        __result = 0
      }
      return SafechargeResultFragmentArgs(__result)
    }
  }
}
