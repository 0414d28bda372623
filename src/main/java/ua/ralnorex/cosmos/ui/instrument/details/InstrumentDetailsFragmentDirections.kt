/*
 * Builds the NavDirections for the destinations reachable from the instrument details screen. Each
 * private data class pairs a fixed action id with a Bundle that is built fresh each time arguments
 * is read. The companion factories return these objects as plain NavDirections. Because they are
 * data classes, two directions with equal params compare equal.
 */
package ua.ralnorex.cosmos.ui.instrument.details

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

@StabilityInferred(parameters = 1)
class InstrumentDetailsFragmentDirections private constructor() {
    private data class ToAdvancedOrder(
        val params: OrderParams
    ) : NavDirections {
        override val actionId: Int = R.id.JC

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a params type that implements both
                // is stored with putParcelable under "params".
                if (Parcelable::class.java.isAssignableFrom(OrderParams::class.java)
                ) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        OrderParams::class.java
                    )
                ) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    // This exception is thrown when arguments is read, not when the direction is
                    // created.
                    throw
                    UnsupportedOperationException(OrderParams::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToTradingViewFragment(
        val params: InstrumentParams
    ) : NavDirections {
        override val actionId: Int = R.id.ND

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InstrumentParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstrumentParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(InstrumentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Both flags default to false when not given. They are stored as plain booleans under their
     * own keys.
     */
    private data class ToVerificationCenter(
        val verifyCreditCard: Boolean = false,
        val proofOfResidence: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.WD

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("verifyCreditCard", this.verifyCreditCard)
                result.putBoolean("proofOfResidence", this.proofOfResidence)
                return result
            }
    }

    /**
     * Callers can create only the trading view and advanced order directions here, each wrapping
     * the params they pass in.
     */
    companion object {
        fun toTradingViewFragment(params: InstrumentParams): NavDirections =
            ToTradingViewFragment(params)

        fun toAdvancedOrder(params: OrderParams): NavDirections =
            ToAdvancedOrder(params)
    }
}
