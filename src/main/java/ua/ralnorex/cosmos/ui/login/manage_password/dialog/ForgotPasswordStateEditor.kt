/*
 * Editor contract that the dialog calls to show message text.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.dialog

import ua.ralnorex.cosmos.core.controller.StateEditor

interface ForgotPasswordStateEditor : StateEditor {

    fun showMessage(msg: String)
}
