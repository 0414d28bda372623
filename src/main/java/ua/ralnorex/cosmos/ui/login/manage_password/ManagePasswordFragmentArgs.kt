/*
 * Holds the one navigation argument of the password screen and rebuilds it from a Bundle.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ManagePasswordFragmentArgs(
    val isExpiredPassword: Boolean = false
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagePasswordFragmentArgs {
            bundle.setClassLoader(ManagePasswordFragmentArgs::class.java.classLoader)
            return ManagePasswordFragmentArgs(
                isExpiredPassword = if (bundle.containsKey("isExpiredPassword")) bundle.getBoolean("isExpiredPassword") else false
            )
        }
    }
}
