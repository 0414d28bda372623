/*
 * Builds the navigation action from the chart menu to the alert editor, carrying the instrument
 * symbol and an optional alert. The factory toAlertEditorFragment is the only way to get the
 * action, since both the outer constructor and the action class are private; the arguments Bundle
 * is created fresh on each read.
 */
package ua.gartevan.cosmos.ui.chart

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R

import java.io.Serializable

class ChartMenuFragmentDirections private constructor() {
  private data class ActionChartMenuFragmentToAlertEditorFragment(
    val symbol: String,
    val alertTO: AlertTO?
  ) : NavDirections {
    override val actionId: Int = R.id.Q

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        // AlertTO is stored as Parcelable or Serializable, whichever it implements, with
        // Parcelable checked first; if it implements neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(AlertTO::class.java)) {
          result.putParcelable("alertTO", this.alertTO as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AlertTO::class.java)) {
          result.putSerializable("alertTO", this.alertTO as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toAlertEditorFragment(symbol: String, alertTO: AlertTO? = null): NavDirections =
        ActionChartMenuFragmentToAlertEditorFragment(symbol, alertTO)
  }
}
