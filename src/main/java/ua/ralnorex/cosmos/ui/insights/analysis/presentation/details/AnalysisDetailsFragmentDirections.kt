/*
 * Builds the navigation action from the analysis details screen to the advanced order screen. It
 * packs the order parameters into an argument bundle under the "params" key and fails if their
 * type can be neither parcelled nor serialized.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

class AnalysisDetailsFragmentDirections private constructor() {
  private data class ToAdvancedOrder(
    private val params: OrderParams,
  ) : NavDirections {
    override val actionId: Int = R.id.toAdvancedOrder

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch.
        // Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OrderParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          // Reached only when OrderParams implements neither interface, and then every read of
          // arguments throws.
          throw UnsupportedOperationException(OrderParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object
}
