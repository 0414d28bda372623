/*
 * Carries the single GuidedTourParams argument for the guided tour screen to and from an Android
 * Bundle under the key "params". toBundle chooses Parcelable or Serializable storage by checking
 * the params class at runtime. fromBundle reads the value back and rejects one that is missing or
 * null, so both methods must use the same key.
 */
package ua.ralnorex.cosmos.ui.tour.container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams

class GuidedTourFragmentArgs(
  public val params: GuidedTourParams
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GuidedTourParams::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GuidedTourParams::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(GuidedTourParams::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Equality and the hash both depend only on params, so two instances with equal params are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GuidedTourFragmentArgs) return false
    if (params != other.params) return false
    return true
  }

  override fun hashCode(): Int {
    var result = params.hashCode()
    return result
  }

  override fun toString(): String {
    return "GuidedTourFragmentArgs(" +
        "params=$params" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GuidedTourFragmentArgs {
      // Sets the class loader so the bundle can rebuild the GuidedTourParams class when it
      // unparcels the stored value.
      bundle.classLoader = GuidedTourFragmentArgs::class.java.classLoader
      val __params : GuidedTourParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(GuidedTourParams::class.java) ||
            Serializable::class.java.isAssignableFrom(GuidedTourParams::class.java)) {
          // If a value of another type is stored under the key, this cast throws
          // ClassCastException.
          __params = bundle.get("params") as GuidedTourParams?
        } else {
          throw UnsupportedOperationException(GuidedTourParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return GuidedTourFragmentArgs(__params)
    }
  }
}
