/*
 * Checks the three password fields locally, then sends the change to AuthorizedUserRepository and
 * turns the result into LiveData for the screen. The screen reads through viewState and writes
 * through stateEditor. Both are inner classes over the same private CosmosLiveData fields, so one
 * field backs each read and write. On success the login info is updated before
 * passwordChangedEvent is posted.
 */
package ua.ralnorex.cosmos.ui.login.manage_password.force_change_password_old

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.launch
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams

/**
 * State of the forced password change. Each field has its own error text, where an empty text
 * means no error; server errors other than a wrong current password come as one error event.
 */
class ForceChangePasswordViewModel(
    private val app: CosmosApplication,
    private val localization: LocalizationManager,
    private val authorizedRepository: AuthorizedUserRepository
) : CosmosViewModel() {

    /**
     * Set to true on the calling thread before the request starts, and posted false once the
     * result arrives, whatever the outcome.
     */
    private val progressState = CosmosLiveData<Boolean>()
    private val passwordChangedState = CosmosLiveData<Event<Unit>>()
    private val oldPasswordErrorState = CosmosLiveData<String>()
    private val newPasswordErrorState = CosmosLiveData<String>()
    private val repeatPasswordErrorState = CosmosLiveData<String>()
    private val errorState = CosmosLiveData<Event<String>>()

    val viewState = ViewState()

    val stateEditor = StateEditor()

    inner class ViewState {
        fun progressVisibility(): LiveData<Boolean> = progressState
        fun passwordChangedEvent(): LiveData<Event<Unit>> = passwordChangedState
        fun oldPasswordError(): LiveData<String> = oldPasswordErrorState
        fun newPasswordError(): LiveData<String> = newPasswordErrorState
        fun repeatPasswordError(): LiveData<String> = repeatPasswordErrorState
        fun errorEvent(): LiveData<Event<String>> = errorState
    }

    inner class StateEditor {

        // Editing a field clears that field's error.
        fun onOldPasswordChanged() = oldPasswordErrorState.setValueIfChanged("")

        fun onNewPasswordChanged() = newPasswordErrorState.setValueIfChanged("")

        fun onRepeatPasswordChanged() = repeatPasswordErrorState.setValueIfChanged("")

        /**
         * Every field is checked, so all empty fields show their error at once. The server is
         * called only when all checks pass.
         */
        fun changePassword(oldPassword: String, newPassword: String, repeatPassword: String) {
            var valid = true
            if (oldPassword.isEmpty()) {
                // A required-field message: getFormattedText puts this field's localized text into
                // the shared template.
                oldPasswordErrorState.setValueIfChanged(getFormattedText(R.string.Xx))
                valid = false
            }
            if (newPassword.isEmpty()) {
                newPasswordErrorState.setValueIfChanged(getFormattedText(R.string.o0))
                valid = false
            }
            if (repeatPassword.isEmpty()) {
                repeatPasswordErrorState.setValueIfChanged(getFormattedText(R.string.Wx))
                valid = false
            } else if (newPassword.isNotEmpty() && newPassword != repeatPassword) {
                // The mismatch text is used as it is, without the required-field template.
                repeatPasswordErrorState.setValueIfChanged(localization.getText(R.string.R9))
                valid = false
            }
            if (!valid) return

            // Progress is shown only after every check has passed, so a failed check never shows
            // the spinner.
            progressState.setValueIfChanged(true)
            viewModelScope.launch {
                val result = authorizedRepository.changePassword(
                    ChangePasswordParams(oldPassword, newPassword, this)
                )
                // Results inside the coroutine are posted with postValue rather than set directly.
                progressState.postValue(false)
                when {
                    // An empty error means the change succeeded.
                    result.error.isEmpty() -> {
                        // The new app token is stored before the password is applied.
                        app.loginInfo.updateCurrentAppToken(result.newAppToken)
                        app.loginInfo.changePassword(newPassword)
                        passwordChangedState.postValue(Event(Unit))
                    }
                    // A wrong current password is shown under the old-password field instead of as
                    // a general error event.
                    result.error.errorCode == "error_incorrect_password" ->
                        oldPasswordErrorState.postValue(DynamicStringResourceSupplier.getErrorString(app, result.error))
                    else ->
                        errorState.postValue(Event(DynamicStringResourceSupplier.getErrorString(app, result.error)))
                }
            }
        }
    }

    /**
     * Fills the shared template R.string.jg0 with the localized text of strRes.
     */
    private fun getFormattedText(strRes: Int): String =
        localization.getText(R.string.jg0, localization.getText(strRes))
}
