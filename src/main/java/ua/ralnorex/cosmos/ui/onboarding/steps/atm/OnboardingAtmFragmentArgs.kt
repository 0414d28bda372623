/*
 * Navigation arguments for the ATM onboarding screen. fromBundle reads each boolean flag only when
 * its key is present and otherwise uses false, matching the constructor defaults.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingAtmFragmentArgs(val isDeposit: Boolean = false, val isOnboarding: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingAtmFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = OnboardingAtmFragmentArgs::class.java.classLoader
            val result = OnboardingAtmFragmentArgs(
                if (bundle.containsKey("isDeposit")) {
                    bundle.getBoolean("isDeposit")
                } else {
                    false
                },
                if (bundle.containsKey("isOnboarding")) {
                    bundle.getBoolean("isOnboarding")
                } else {
                    false
                })
            return result
        }
    }
}
