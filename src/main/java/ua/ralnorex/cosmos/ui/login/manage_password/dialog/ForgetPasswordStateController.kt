/*
 * Implements both forgot-password state interfaces by turning showMessage into a ShowMessage
 * navigation action sent through NavAssistant; the view-state side adds nothing.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.dialog

import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class ForgetPasswordStateController(
    private val navAssistant: NavAssistant,
) : ForgotPasswordViewState,
    ForgotPasswordStateEditor {

    override fun showMessage(msg: String) {
        navAssistant.navigate(
            ShowMessage(
                message = msg,
            )
        )
    }
}
