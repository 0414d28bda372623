/*
 * Holds the single navigation argument of the address upload screen and rebuilds it from a Bundle.
 * A missing isOnboarding key yields false, the same as the constructor default, so an empty bundle
 * gives UploadAddressFragmentArgs(isOnboarding = false).
 */
package ua.gartevan.cosmos.ui.documents.residence

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadAddressFragmentArgs(
    val isOnboarding: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadAddressFragmentArgs {
            bundle.classLoader = UploadAddressFragmentArgs::class.java.classLoader
            val __isOnboarding : Boolean
            if (bundle.containsKey("isOnboarding")) {
                __isOnboarding = bundle.getBoolean("isOnboarding")
            } else {
                __isOnboarding = false
            }
            return UploadAddressFragmentArgs(
                isOnboarding = __isOnboarding
            )
        }
    }
}
