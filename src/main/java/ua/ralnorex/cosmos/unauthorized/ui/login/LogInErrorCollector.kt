/*
 * Turns each ErrorMessage emitted by a flow into an alert dialog built with the fragment's context
 * and localized texts. The dialog's primary button asks the registration view model to retry.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

import com.ralmetro.android.R
import kotlinx.coroutines.flow.FlowCollector
import ua.ralnorex.cosmos.core.dialog.alert.DialogButton
import ua.ralnorex.cosmos.core.dialog.alert.DialogParams
import ua.ralnorex.cosmos.core.dialog.alert.showAlertDialog
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.gartevan.cosmos.data.managers.ErrorMessage

private class LogInErrorCollector(
    val fragment: LogInFragment,
) : FlowCollector<ErrorMessage> {

    /**
     * Declared as an extension on the fragment so the button callback can reach its
     * registrationViewModel.
     */
    private fun LogInFragment.retryLogin() = registrationViewModel.retry()

    private suspend fun showErrorDialog(message: ErrorMessage) {
        showAlertDialog(
            fragment.requireContext(),
            DialogParams(
                title = fragment.app.localizationManager.getText(R.string.ad),
                message = getErrorMessage(
                    message.errorTO?.errorCodeNum,
                    fragment.app.localizationManager.getText(R.string.PA)
                ),
                primaryButton = DialogButton(fragment.app.localizationManager.getText(R.string.ed)) { fragment.retryLogin() },
                secondaryButton = DialogButton(fragment.app.localizationManager.getText(R.string.Ke0))
            )
        )
    }

    override suspend fun emit(value: ErrorMessage) {
        // A flow hands over its next error only after this returns, so errors are handled one at a
        // time.
        showErrorDialog(value)
    }
}
