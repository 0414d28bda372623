/*
 * Rebuilds typed navigation arguments from a Bundle and requires a non-null "params" entry of type
 * NavParams.
 */
package ua.ralnorex.cosmos.common.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ua.ralnorex.cosmos.common.graph.nav.params.NavParams
import java.io.Serializable

data class GraphFragmentArgs(val params: NavParams) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GraphFragmentArgs {
            // The class loader is set before reading so the stored params object can be resolved.
            bundle.classLoader = GraphFragmentArgs::class.java.classLoader
            val __params : NavParams?
            if (bundle.containsKey("params")) {
                // This is checked at runtime; if NavParams implements neither Parcelable nor
                // Serializable, every read throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NavParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(NavParams::class.java))
                        {
                    __params = bundle.get("params") as NavParams?
                } else {
                    throw UnsupportedOperationException(NavParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null value and a missing key both throw IllegalArgumentException, so the
                // returned args always hold a params object.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return GraphFragmentArgs(__params)
        }
    }
}
