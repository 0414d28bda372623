/*
 * Carries the email for the recover-confirmation screen in a Bundle under the key "email".
 * toBundle writes that key and fromBundle reads it back. fromBundle accepts only a bundle that
 * holds the key with a non-null string, and throws IllegalArgumentException otherwise.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import android.os.Bundle

import androidx.navigation.NavArgs

data class RecoverConfirmationFragmentArgs(
    val email: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoverConfirmationFragmentArgs {
            // The class loader is set before any read, so values are unparcelled with this class's
            // loader.
            bundle.classLoader = RecoverConfirmationFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return RecoverConfirmationFragmentArgs(__email)
        }
    }
}
