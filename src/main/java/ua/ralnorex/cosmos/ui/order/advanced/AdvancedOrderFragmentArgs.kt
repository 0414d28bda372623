/*
 * Reads the optional order params for the advanced order screen out of a navigation Bundle.
 * fromBundle returns args holding params when the "params" key exists and null params otherwise.
 * It throws when OrderParams is neither Parcelable nor Serializable.
 */
package ua.ralnorex.cosmos.ui.order.advanced

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

data class AdvancedOrderFragmentArgs(
    val params: OrderParams? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvancedOrderFragmentArgs {
            // Set before reading so the OrderParams class can be resolved when the stored value is
            // unmarshalled.
            bundle.classLoader = AdvancedOrderFragmentArgs::class.java.classLoader
            val params: OrderParams?
            if (bundle.containsKey("params")) {
                // The check tests the OrderParams class, not the stored value, so it gives the
                // same result on every call.
                if (Parcelable::class.java.isAssignableFrom(OrderParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderParams::class.java)
                ) {
                    // A key that is present but holds null also yields null params.
                    params = bundle.get("params") as OrderParams?
                } else {
                    throw UnsupportedOperationException(
                        OrderParams::class.java.name + " must" +
                                " implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
            } else {
                // A missing key is not an error; the screen simply gets no params.
                params = null
            }
            return AdvancedOrderFragmentArgs(params)
        }
    }
}
