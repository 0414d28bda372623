/*
 * Holds the isBackFromNext navigation argument and rebuilds it from a Bundle. The key is required:
 * fromBundle throws IllegalArgumentException when it is absent, because no default value exists.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingQuizSelectorFragmentArgs(
  val isBackFromNext: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingQuizSelectorFragmentArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.classLoader = OnboardingQuizSelectorFragmentArgs::class.java.classLoader
      val __isBackFromNext : Boolean
      if (bundle.containsKey("isBackFromNext")) {
        __isBackFromNext = bundle.getBoolean("isBackFromNext")
      } else {
        throw IllegalArgumentException("Required argument \"isBackFromNext\" is missing and does not have an android:defaultValue")
      }
      return OnboardingQuizSelectorFragmentArgs(__isBackFromNext)
    }
  }
}
