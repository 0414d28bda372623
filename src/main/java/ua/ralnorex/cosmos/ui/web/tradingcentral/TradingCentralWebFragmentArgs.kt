/*
 * Holds the fragment's single navigation argument and rebuilds it from a Bundle. fromBundle first
 * sets the bundle's class loader so the params object can be read back. It then requires the key
 * to be present, the type to be Parcelable or Serializable, and the value to be non-null. It
 * throws on any failure and never falls back to a default.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ua.ralnorex.cosmos.common.graph.nav.params.TradingCentralParams

data class TradingCentralWebFragmentArgs(
  val params: TradingCentralParams) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TradingCentralWebFragmentArgs {
      // Without this class loader, the params class could not be unmarshalled from the bundle.
      bundle.classLoader = TradingCentralWebFragmentArgs::class.java.classLoader
      val __params : TradingCentralParams?
      if (bundle.containsKey("params")) {
        // Checks the declared class, not the stored value.
        if (Parcelable::class.java.isAssignableFrom(TradingCentralParams::class.java) ||
            Serializable::class.java.isAssignableFrom(TradingCentralParams::class.java)) {
          __params = bundle.get("params") as TradingCentralParams?
        } else {
          throw UnsupportedOperationException(TradingCentralParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return TradingCentralWebFragmentArgs(__params)
    }
  }
}
