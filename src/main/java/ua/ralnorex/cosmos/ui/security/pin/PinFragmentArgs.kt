/*
 * Builds the PIN screen's navigation arguments from a Bundle. The only argument is an optional
 * PinParams stored under the "params" key. fromBundle leaves params null when that key is absent.
 */
package ua.ralnorex.cosmos.ui.security.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.PinParams

@StabilityInferred(parameters = 1)
data class PinFragmentArgs(
    val params: PinParams? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragmentArgs {
            // Sets the bundle's class loader before reading, so a Parcelable PinParams can be
            // unmarshalled.
            bundle.classLoader = PinFragmentArgs::class.java.classLoader
            val __params: PinParams? = if (bundle.containsKey("params")) {
                when {
                    // Reads the value only if PinParams is Parcelable or Serializable; otherwise
                    // it throws UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(PinParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinParams::class.java) ->
                        bundle.get("params") as PinParams?
                    else -> throw UnsupportedOperationException(
                        PinParams::class.java.name +
                            " must implement Parcelable or Serializable or must " +
                            "be an Enum.",
                    )
                }
            } else {
                null
            }
            return PinFragmentArgs(params = __params)
        }
    }
}
