/*
 * Holds the one required navigation argument, "tab", and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or its value is null, so any instance it
 * returns carries a non-null string.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedsFragmentArgs(
    val tab: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedsFragmentArgs  {
            bundle.classLoader = FeedsFragmentArgs::class.java.classLoader
            val tab : String?
            if (bundle.containsKey("tab")) {
                tab = bundle.getString("tab")
                if (tab == null) {
                    throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            return FeedsFragmentArgs(tab)
        }
    }
}
