/*
 * Carries the one required flag of the add-payment-method list between a Bundle and this class,
 * stored under the key "isFromManage".
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * isFromManage tells whether the list was opened from payment-method management rather than from
 * a withdrawal.
 */
data class AddPaymentMethodListFragmentArgs(
    val isFromManage: Boolean
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromManage", this.isFromManage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPaymentMethodListFragmentArgs {
            bundle.classLoader = AddPaymentMethodListFragmentArgs::class.java.classLoader
            val isFromManage: Boolean
            // The key must be present because the flag has no default; a Boolean read from a
            // present key cannot be null.
            if (bundle.containsKey("isFromManage")) {
                isFromManage = bundle.getBoolean("isFromManage")
            } else {
                throw IllegalArgumentException("Required argument \"isFromManage\" is missing and does not have an android:defaultValue")
            }
            return AddPaymentMethodListFragmentArgs(isFromManage)
        }
    }
}
