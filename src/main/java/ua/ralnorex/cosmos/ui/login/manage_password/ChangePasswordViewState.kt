/*
 * Declares the read-only streams that the change-password view observes: result and error events,
 * loading and progress flags, the password length cap and two nested password validation states.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationViewState

interface ChangePasswordViewState : ViewState {
    val resultEvent: LiveData<Event<Unit>>
    val loading: LiveData<Boolean>
    val errorMessage: LiveData<Event<String>>
    val progressVisible: LiveData<Boolean>
    val newPasswordValidationState: PasswordValidationViewState
    val passwordMaxLength: LiveData<Int>
    val confirmPasswordValidationState: PasswordValidationViewState
}
