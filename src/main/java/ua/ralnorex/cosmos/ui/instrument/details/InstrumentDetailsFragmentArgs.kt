/*
 * Rebuilds the instrument details screen's argument from a Bundle. The InstrumentParams under the
 * "params" key is required and must be non-null. A missing key or a null value throws
 * IllegalArgumentException. A type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package ua.ralnorex.cosmos.ui.instrument.details

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams

@StabilityInferred(parameters = 0)
data class InstrumentDetailsFragmentArgs(
    val params: InstrumentParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentDetailsFragmentArgs {
            // The class loader is set before reading so that the bundle can find the app's own
            // Parcelable classes when it unparcels them.
            bundle.classLoader =
                InstrumentDetailsFragmentArgs::class.java.classLoader
            val __params: InstrumentParams?
            if (bundle.containsKey("params")) {
                // This check tests the declared class, not the stored value, so it gives the same
                // result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(InstrumentParams::class.java) || Serializable::class.java.isAssignableFrom(
                        InstrumentParams::class.java
                    )
                ) {
                    __params = bundle["params"] as InstrumentParams?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(InstrumentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return InstrumentDetailsFragmentArgs(__params)
        }
    }
}
