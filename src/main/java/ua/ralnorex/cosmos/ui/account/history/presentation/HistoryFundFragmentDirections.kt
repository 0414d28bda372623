/*
 * Builds the navigation action from the history screen to its details screen. toHistoryFundDetails
 * wraps type and id in an object that reports the details action id and a Bundle carrying both
 * values.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralmetro.android.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class HistoryFundFragmentDirections private constructor() {
    private data class ToHistoryFundDetailsFragment(
        val type: String,
        val id: String,
    ) : NavDirections {
        override val actionId: Int = R.id.toHistoryFundDetailsFragment

        /**
         * The getter creates a new Bundle on every read, keyed "type" and "id".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("type", this@ToHistoryFundDetailsFragment.type)
                putString("id", this@ToHistoryFundDetailsFragment.id)
            }
    }

    companion object {
        fun toHistoryFundDetails(
            type: String,
            id: String,
        ): NavDirections = ToHistoryFundDetailsFragment(type, id)
    }
}
