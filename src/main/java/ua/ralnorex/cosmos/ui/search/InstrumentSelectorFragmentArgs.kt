/*
 * Rebuilds the selector screen's navigation arguments from a Bundle and requires both a title
 * string and an InstrumentSelectorParams value. fromBundle sets the class loader and then checks
 * each key in turn. A missing key or a null value throws IllegalArgumentException. If the params
 * type is neither Parcelable nor Serializable, it throws UnsupportedOperationException instead.
 */
package ua.ralnorex.cosmos.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams

data class InstrumentSelectorFragmentArgs(
  val title: String,
  val instrumentSelectorParams: InstrumentSelectorParams
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstrumentSelectorFragmentArgs {
      // The params object can only be read back from the bundle once the bundle uses this class's
      // class loader.
      bundle.classLoader = InstrumentSelectorFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __instrumentSelectorParams : InstrumentSelectorParams?
      if (bundle.containsKey("instrumentSelectorParams")) {
        // This check looks at the declared class, not at the stored value, so its outcome is fixed
        // for every bundle.
        if (Parcelable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java) ||
            Serializable::class.java.isAssignableFrom(InstrumentSelectorParams::class.java)) {
          // If the key holds a value of some other type, this cast throws ClassCastException
          // rather than one of the argument errors below.
          __instrumentSelectorParams =
              bundle.get("instrumentSelectorParams") as InstrumentSelectorParams?
          if (__instrumentSelectorParams == null) {
            throw IllegalArgumentException("Argument \"instrumentSelectorParams\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(InstrumentSelectorParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instrumentSelectorParams\" is missing and does not have an android:defaultValue")
      }
      return InstrumentSelectorFragmentArgs(__title, __instrumentSelectorParams)
    }
  }
}
