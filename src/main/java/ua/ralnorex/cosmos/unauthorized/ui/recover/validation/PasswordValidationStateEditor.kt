/*
 * Marker interface extending StateEditor with no members of its own.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.validation

import ua.ralnorex.cosmos.core.controller.StateEditor

interface PasswordValidationStateEditor : StateEditor {

}
