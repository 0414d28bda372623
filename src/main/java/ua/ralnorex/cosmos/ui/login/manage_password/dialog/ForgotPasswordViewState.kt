/*
 * Marker view state for the forgot-password dialog; it declares no members.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.dialog

import ua.ralnorex.cosmos.core.controller.ViewState

interface ForgotPasswordViewState : ViewState {
}
