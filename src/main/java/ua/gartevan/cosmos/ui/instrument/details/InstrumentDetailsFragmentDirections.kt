/*
 * Builds the navigation action from the instrument details screen to the alert editor screen,
 * carrying a symbol and an optional alert. Callers use toAlertEditor; the private data class keeps
 * both values and builds a new Bundle each time arguments is read.
 */
package ua.gartevan.cosmos.ui.instrument.details

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R
import java.io.Serializable

@StabilityInferred(parameters = 1)
class InstrumentDetailsFragmentDirections private constructor() {
  private data class ActionInstrumentDetailsFragmentToAlertEditorFragment(
    val symbol: String,
    val alertTO: AlertTO?
  ) : NavDirections {
    override val actionId: Int = R.id.action_instrumentDetailsFragment_to_alertEditorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        // The check looks at the AlertTO class rather than the value, so a null alert is still
        // written under "alertTO". If the class is neither Parcelable nor Serializable, the key is
        // left out.
        if (Parcelable::class.java.isAssignableFrom(AlertTO::class.java)) {
          result.putParcelable("alertTO", this.alertTO as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AlertTO::class.java)) {
          result.putSerializable("alertTO", this.alertTO as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toAlertEditor(symbol: String, alertTO: AlertTO? = null): NavDirections =
        ActionInstrumentDetailsFragmentToAlertEditorFragment(symbol, alertTO)
  }
}
