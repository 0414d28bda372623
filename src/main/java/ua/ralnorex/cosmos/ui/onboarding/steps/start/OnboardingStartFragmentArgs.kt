/*
 * Holds the start screen's navigation arguments and rebuilds them from a Bundle through
 * fromBundle.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.start

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingStartFragmentArgs(
    val isDeposit: Boolean = false,
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingStartFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(OnboardingStartFragmentArgs::class.java.classLoader)
            val __isDeposit : Boolean
            // A missing key gives false, which matches the constructor's default.
            if (bundle.containsKey("isDeposit")) {
                __isDeposit = bundle.getBoolean("isDeposit")
            } else {
                __isDeposit = false
            }
            return OnboardingStartFragmentArgs(
                isDeposit = __isDeposit
            )
        }
    }
}
