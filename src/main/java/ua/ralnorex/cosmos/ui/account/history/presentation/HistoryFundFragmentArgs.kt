/*
 * Rebuilds the fragment's navigation arguments from a Bundle. The single pageType argument must be
 * present and non-null; otherwise fromBundle throws IllegalArgumentException.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryFundFragmentArgs(
    val pageType: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFundFragmentArgs {
            // Sets the class loader before reading values from the bundle.
            bundle.setClassLoader(HistoryFundFragmentArgs::class.java.classLoader)
            return HistoryFundFragmentArgs(
                pageType = when {
                    // A key that exists but holds null and a key that is absent are rejected with
                    // different messages.
                    bundle.containsKey("pageType") -> bundle.getString("pageType")
                        ?: throw IllegalArgumentException(
                            "Argument \"pageType\" is marked as non-null but was passed a null value.",
                        )

                    else -> throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
