/*
 * Builds NavDirections from the article screen to order and instrument-details destinations: each
 * factory pairs a destination id with its argument in ToParams.
 */
package ua.ralnorex.cosmos.ui.insights.news

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.nav.params.OrderParams

/**
 * Private constructor: use the companion factories.
 *
 * The tCArticleFragment destination declares no actions of its own, so these directions navigate by
 * destination id (as PortfolioFragmentDirections does); the argument is always named "params".
 */
class TCArticleFragmentDirections private constructor() {
    /**
     * params is typed Any so one holder serves both OrderParams and InstrumentParams; as a data
     * class it compares by id and argument.
     */
    private data class ToParams(
        override val actionId: Int,
        @get:JvmName("params")
        val params: Any
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // Parcelable is tested first, so a value implementing both is stored as
                // Parcelable; any other value throws only when arguments is read, not when the
                // factory is called.
                when (params) {
                    is Parcelable -> result.putParcelable("params", params)
                    is Serializable -> result.putSerializable("params", params)
                    else -> throw UnsupportedOperationException(
                        params.javaClass.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toAdvancedOrder(params: OrderParams): NavDirections =
            ToParams(R.id.advancedOrderFragment, params)

        fun actionTCArticleFragmentToStandardOrderEditFragment(params: OrderParams): NavDirections =
            ToParams(R.id.advancedOrderFragment, params)

        fun actionTCArticleFragmentToInstrumentDetailsFragment(params: InstrumentParams): NavDirections =
            ToParams(R.id.instrumentDetailsFragment_ralnorex, params)
    }
}
