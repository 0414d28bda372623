/*
 * Rebuilds the required InstrumentParams navigation argument from a Bundle; fromBundle throws if
 * the key is missing, the value is null, or the type is neither Parcelable nor Serializable.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams

@StabilityInferred(parameters = 0)
public data class TradingViewFragmentArgs(
  public val params: InstrumentParams,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TradingViewFragmentArgs {
      // Uses this class's loader so the bundle can rebuild the app's own parcelable classes when
      // unpacked.
      bundle.classLoader = TradingViewFragmentArgs::class.java.classLoader
      val params : InstrumentParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(InstrumentParams::class.java) ||
            Serializable::class.java.isAssignableFrom(InstrumentParams::class.java)) {
          // Cast to a nullable type so a stored null reaches the explicit check below instead of
          // failing in the cast.
          params = bundle.get("params") as InstrumentParams?
        } else {
          throw UnsupportedOperationException(InstrumentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return TradingViewFragmentArgs(params)
    }
  }
}
