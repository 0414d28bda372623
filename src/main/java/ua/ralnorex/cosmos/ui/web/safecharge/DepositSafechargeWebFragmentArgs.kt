/*
 * Moves the Safecharge deposit screen's navigation arguments into and out of a Bundle. toBundle
 * writes url and orderId under their own names, and fromBundle reads them back, requiring url and
 * filling in orderId when it is absent.
 */
package ua.ralnorex.cosmos.ui.web.safecharge

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe Args for the deposit Safecharge web screen: url is required; orderId (sent by the payment
 * screens' toOpenSafecharge) is optional and defaults to "".
 */
data class DepositSafechargeWebFragmentArgs(
    val url: String,
    val orderId: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositSafechargeWebFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = DepositSafechargeWebFragmentArgs::class.java.classLoader
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A missing orderId and a null orderId both give the default.
            val orderId = bundle.getString("orderId") ?: ""
            return DepositSafechargeWebFragmentArgs(url, orderId)
        }
    }
}
