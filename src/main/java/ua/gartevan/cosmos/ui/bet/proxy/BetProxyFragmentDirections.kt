/*
 * Builds a navigation action to the alert editor destination that carries a symbol and an optional
 * alert object. The private data class can only be created through the companion factory. Its
 * arguments getter builds a new Bundle on every read.
 */
package ua.gartevan.cosmos.ui.bet.proxy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.ralmetro.android.R
import java.io.Serializable

class BetProxyFragmentDirections private constructor() {
    private data class ActionPositionsFragmentToAlertEditorFragment(
        val symbol: String,
        val alertTO: AlertTO?
    ) : NavDirections {
        override val actionId: Int = R.id.action_positionsFragment_to_alertEditorFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("symbol", this.symbol)
            // The class test is on the AlertTO type, not on the value, so the same branch runs
            // every time. A null alertTO is stored as a null entry. If AlertTO is neither
            // Parcelable nor Serializable, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(AlertTO::class.java)) {
                result.putParcelable("alertTO", this.alertTO as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AlertTO::class.java)) {
                result.putSerializable("alertTO", this.alertTO as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionPositionsToAlertEditor(symbol: String, alertTO: AlertTO?): NavDirections =
            ActionPositionsFragmentToAlertEditorFragment(symbol, alertTO)
    }
}
