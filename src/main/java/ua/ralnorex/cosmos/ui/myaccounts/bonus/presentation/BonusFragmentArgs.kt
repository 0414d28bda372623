/*
 * Holds the single required accountCode navigation argument and rebuilds it from a Bundle,
 * rejecting a Bundle that lacks the key or maps it to null.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class BonusFragmentArgs(
    val accountCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel values with this
            // app's classes.
            bundle.classLoader = BonusFragmentArgs::class.java.classLoader
            // For example, a Bundle with accountCode "A1" yields BonusFragmentArgs("A1"), while a
            // key holding null and an absent key each throw IllegalArgumentException with
            // different messages.
            if (bundle.containsKey("accountCode")) {
                val accountCode: String? = bundle.getString("accountCode")
                if (accountCode == null) {
                    throw IllegalArgumentException("Argument \"accountCode\" is marked as non-null but was passed a null value.")
                }
                return BonusFragmentArgs(accountCode)
            }
            throw IllegalArgumentException("Required argument \"accountCode\" is missing and does not have an android:defaultValue")
        }
    }
}
