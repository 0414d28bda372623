/*
 * Holds one required navigation argument, isBackFromNext. Equality, hash code and string form
 * depend only on that value. fromBundle reads the value from a Bundle and throws
 * IllegalArgumentException when the key is absent, since there is no default.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.os.Bundle
import androidx.navigation.NavArgs

class OnboardingQuizQuickFragmentArgs(private val isBackFromNext: Boolean) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingQuizQuickFragmentArgs) return false
        return isBackFromNext == other.isBackFromNext
    }

    override fun hashCode(): Int = isBackFromNext.hashCode()

    override fun toString(): String = "OnboardingQuizQuickFragmentArgs(isBackFromNext=$isBackFromNext)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingQuizQuickFragmentArgs = parseFromBundle(bundle)
        fun parseFromBundle(bundle: Bundle): OnboardingQuizQuickFragmentArgs {
            bundle.classLoader = OnboardingQuizQuickFragmentArgs::class.java.classLoader
            // The containsKey check is needed because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            return if (bundle.containsKey("isBackFromNext")) {
                val isBackFromNext = bundle.getBoolean("isBackFromNext")
                OnboardingQuizQuickFragmentArgs(isBackFromNext)
            } else {
                throw IllegalArgumentException("Required argument \"isBackFromNext\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
