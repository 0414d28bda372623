/*
 * Holds the bonus history screen's navigation arguments and rebuilds them from a Bundle, where
 * accountCode must be present and non-null.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class BonusHistoryFragmentArgs(val accountCode: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusHistoryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = BonusHistoryFragmentArgs::class.java.classLoader
            // A missing key and a null value both end in IllegalArgumentException.
            val accountCode = if (bundle.containsKey("accountCode")) {
                requireNotNull(bundle.getString("accountCode")) { "Argument \"accountCode\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"accountCode\" is missing and does not have an android:defaultValue")
            }

            return BonusHistoryFragmentArgs(accountCode)
        }
    }

}
