/*
 * Navigates to registration only when checkContentRestrictions returns false; otherwise the view
 * model shows its invalid country error.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import androidx.navigation.fragment.findNavController
import ua.ralnorex.cosmos.ui.utils.tryNavigateWithPopUp

private suspend fun LogInFragment.navigateToRegistrationScreen() = logInViewModel.run {
    if (!checkContentRestrictions()) {
        findNavController().tryNavigateWithPopUp(LogInFragmentDirections.actionToRegistration())
    } else {
        showInvalidCountryError()
    }
}
