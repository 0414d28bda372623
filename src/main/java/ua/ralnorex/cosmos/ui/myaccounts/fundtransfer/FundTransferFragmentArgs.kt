/*
 * Carries the one required selectAccount string for the fund-transfer screen, rebuilds it from a
 * navigation Bundle, and compares instances by that single field.
 */
package ua.ralnorex.cosmos.ui.myaccounts.fundtransfer

import android.os.Bundle
import androidx.navigation.NavArgs

class FundTransferFragmentArgs(
    val selectAccount: String
) : NavArgs {

    /**
     * Two instances are equal exactly when their selectAccount strings are equal. hashCode below
     * uses the same field, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FundTransferFragmentArgs) return false
        if (selectAccount != other.selectAccount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = selectAccount.hashCode()
        return result
    }

    override fun toString(): String {
        return "FundTransferFragmentArgs(" +
            "selectAccount=$selectAccount)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FundTransferFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.setClassLoader(FundTransferFragmentArgs::class.java.classLoader)
            val __selectAccount : String?
            if (bundle.containsKey("selectAccount")) {
                __selectAccount = bundle.getString("selectAccount")
                if (__selectAccount == null) {
                    throw IllegalArgumentException("Argument \"selectAccount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectAccount\" is missing and does not have an android:defaultValue")
            }
            return FundTransferFragmentArgs(__selectAccount)
        }
    }
}
