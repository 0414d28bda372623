/*
 * Collects Unit signals and, for each one, navigates from login to the welcome destination through
 * tryNavigateWithPopUp.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp

/** Navigates to the next screen on each emission */
private class LogInNavigationCollector(val fragment: LogInFragment) : FlowCollector<Unit> {

    /**
     * The Unit argument is ignored, so every emission produces the same directions.
     */
    private suspend fun navigateToNext(unit: Unit) {
        val directions = LogInFragmentDirections.actionToWelcome()
        fragment.findNavController().tryNavigateWithPopUp(directions)
    }

    override suspend fun emit(value: Unit) {
        navigateToNext(value)
    }
}
