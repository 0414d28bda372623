/*
 * Marker interface extending ViewState with no members of its own.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.validation

import ua.ralnorex.cosmos.core.controller.ViewState

interface PasswordValidationViewState : ViewState {

}
