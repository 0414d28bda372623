/*
 * Gives the home screen's navigation actions as NavDirections; each one carries only an action id
 * and no arguments.
 */
package ua.gartevan.cosmos.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralmetro.android.R

class OldHomeFragmentDirections private constructor() {
    companion object {
        fun homeAction(): NavDirections = ActionOnlyNavDirections(R.id.Z)

        fun actionToChart(): NavDirections = ActionOnlyNavDirections(R.id.action_to_chart)
    }
}
