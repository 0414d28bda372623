/*
 * Write side of the change-password state, used to submit the three password fields and to reach
 * both password validators for editing.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationStateEditor

interface ChangePasswordStateEditor : StateEditor {
    fun changePassword(currentPassword : String, newPassword : String, confirmPassword : String)
    fun getCurrentPasswordValidator(): PasswordValidationStateEditor
    fun getNewPasswordValidator(): PasswordValidationStateEditor
}
