/*
 * Parses the trade fragment's navigation arguments from a Bundle: the single "params" entry must
 * be present, non-null and an InstrumentParams, otherwise an exception is thrown.
 */
package ua.ralnorex.cosmos.ui.instrument.trade

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams

data class InstrumentDetailsTradeFragmentArgs(
  val params: InstrumentParams
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstrumentDetailsTradeFragmentArgs {
      bundle.classLoader = InstrumentDetailsTradeFragmentArgs::class.java.classLoader
      // A missing key throws IllegalArgumentException; a key present with a null value is rejected
      // below.
      if (!bundle.containsKey("params")) throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      if (!Parcelable::class.java.isAssignableFrom(InstrumentParams::class.java) && !Serializable::class.java.isAssignableFrom(
          InstrumentParams::class.java))
        throw UnsupportedOperationException(InstrumentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      // A value of another type throws ClassCastException at this cast.
      val params = bundle["params"] as InstrumentParams?
                   ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
      return InstrumentDetailsTradeFragmentArgs(params)
    }
  }
}
