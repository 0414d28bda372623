/*
 * Holds the two navigation arguments for the payment method detail screen, with equality based on
 * both values. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException if
 * either key is missing.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
class AddPaymentMethodDetailFragmentArgs(
    val type: Int,
    val isFromManage: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddPaymentMethodDetailFragmentArgs) return false
        if (type != other.type) return false
        return isFromManage == other.isFromManage
    }

    /**
     * Mixes both fields in the same way equals compares them; for example, type 2 with true gives
     * 31 * 2 + 1231 = 1293.
     */
    override fun hashCode() = 31 * type.hashCode() + isFromManage.hashCode()

    override fun toString() = "AddPaymentMethodDetailFragmentArgs(type=$type, isFromManage=$isFromManage)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentMethodDetailFragmentArgs {
            // Points the bundle at this class's loader before any value is read.
            bundle.classLoader = AddPaymentMethodDetailFragmentArgs::class.java.classLoader

            val type: Int
            // containsKey is checked first because getInt returns 0 for a missing key, and that
            // could not be told apart from a real type 0.
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type")
            } else throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")

            val isFromManage: Boolean
            // Checked the same way, since getBoolean returns false for a missing key.
            if (bundle.containsKey("isFromManage")) {
                isFromManage = bundle.getBoolean("isFromManage")
            } else throw IllegalArgumentException("Required argument \"isFromManage\" is missing and does not have an android:defaultValue")

            return AddPaymentMethodDetailFragmentArgs(
                type = type,
                isFromManage = isFromManage
            )
        }
    }
}
