/*
 * Carries the withdrawal transaction id in a Bundle under the key "transactionId". toBundle writes
 * that key and fromBundle reads it back. fromBundle throws IllegalArgumentException when the key
 * is missing or holds null, so a caller gets either a non-null id or an exception.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Argument of the withdrawal result screen: the transaction whose outcome is shown.
 */
data class WithdrawSuccessFragmentArgs(
    val transactionId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WithdrawSuccessFragmentArgs {
            // The class loader is set before anything is read, so values are unparcelled with this
            // app's classes.
            bundle.classLoader = WithdrawSuccessFragmentArgs::class.java.classLoader
            val transactionId: String?
            if (bundle.containsKey("transactionId")) {
                transactionId = bundle.getString("transactionId")
                if (transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            }
            return WithdrawSuccessFragmentArgs(transactionId)
        }
    }
}
