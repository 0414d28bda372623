/*
 * Restores the initialTab argument from a navigation Bundle, falling back to "ALL" when the key is
 * missing.
 */
package com.ralmetro.android

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class NavigationMessageCenterArgs(
  val initialTab: String = "ALL",
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NavigationMessageCenterArgs {
      bundle.setClassLoader(NavigationMessageCenterArgs::class.java.classLoader)
      val __initialTab : String?
      if (bundle.containsKey("initialTab")) {
        __initialTab = bundle.getString("initialTab")
        // A key that is present but mapped to null is rejected rather than defaulted, so only a
        // missing key yields "ALL".
        if (__initialTab == null) {
          throw IllegalArgumentException("Argument \"initialTab\" is marked as non-null but was passed a null value.")
        }
      } else {
        __initialTab = "ALL"
      }
      return NavigationMessageCenterArgs(__initialTab)
    }
  }
}
