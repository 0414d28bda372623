/*
 * Rebuilds the arguments for the withdraw method selection screen from a navigation Bundle, which
 * must hold a non-null WithdrawMethodParam under the key "param". fromBundle is the only way in,
 * and it throws rather than return incomplete arguments.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ua.ralnorex.cosmos.ui.withdraw.data.request.WithdrawMethodParam

data class WithdrawSelectMethodFragmentArgs(
    val param: WithdrawMethodParam
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): WithdrawSelectMethodFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable value
            // can be unmarshalled into app classes.
            bundle.classLoader = WithdrawSelectMethodFragmentArgs::class.java.classLoader
            val __param : WithdrawMethodParam?
            if (bundle.containsKey("param")) {
                // This check looks at the declared type, not at the stored value; a value of
                // another type under "param" fails the cast below with ClassCastException instead.
                if (Parcelable::class.java.isAssignableFrom(WithdrawMethodParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(WithdrawMethodParam::class.java)) {
                    __param = bundle.get("param") as WithdrawMethodParam?
                } else {
                    throw UnsupportedOperationException(WithdrawMethodParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
            }
            if (__param == null) {
                throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
            }
            return WithdrawSelectMethodFragmentArgs(__param)
        }
    }
}
