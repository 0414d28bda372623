/*
 * Builds the navigation action from the alert search screen to the alert editor. The factory wraps
 * a symbol and an optional AlertTO in a private NavDirections whose arguments bundle is rebuilt on
 * each read, and whose equality and hashing compare both values.
 */
package ua.gartevan.cosmos.ui.bet.alerts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R
import java.io.Serializable

class AlertsSearchFragmentDirections private constructor() {
  companion object {
    fun actionToAlertEditor(symbol: String, alertTO: AlertTO? = null): NavDirections =
        ActionAlertsSearchFragmentToAlertEditorFragment(symbol, alertTO)

    private class ActionAlertsSearchFragmentToAlertEditorFragment(
      private val symbol: String,

      private val alertTO: AlertTO?
    ) : NavDirections {
      override val actionId: Int = R.id.P

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("symbol", this.symbol)
          // AlertTO is stored as Parcelable or Serializable, checked in that order; if its class
          // is neither, the key is left out and only symbol is sent.
          when {
            Parcelable::class.java.isAssignableFrom(AlertTO::class.java) ->
           result.putParcelable("alertTO", this.alertTO as Parcelable?)
             Serializable::class.java.isAssignableFrom(AlertTO::class.java) ->
           result.putSerializable("alertTO", this.alertTO as Serializable?)
            }
          return result
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other NavDirections type before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as ActionAlertsSearchFragmentToAlertEditorFragment

        if (symbol != other.symbol) return false
        if (alertTO != other.alertTO) return false

        return true
      }

      override fun hashCode(): Int {
        // Combined with a multiplier of 31; a null alertTO contributes 0.
        var result = symbol.hashCode()
        result = 31 * result + (alertTO?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "ActionAlertsSearchFragmentToAlertEditorFragment(symbol=$symbol, alertTO=$alertTO)"
    }
  }
}
