/*
 * Defines the single input the view side uses: handing over the current password.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation

import ua.ralnorex.cosmos.core.controller.StateEditor

interface PasswordValidationStateEditor : StateEditor {
    fun validatePassword(passwordValue: String)
}
