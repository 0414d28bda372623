/*
 * Navigation directions for this screen, where actionToSearch builds an action with no arguments
 * to the destination HD.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class HistoryDetailsFragmentDirections private constructor() {
    companion object {
        fun actionToSearch(): NavDirections {
            return ActionOnlyNavDirections(R.id.HD)
        }
    }
}
