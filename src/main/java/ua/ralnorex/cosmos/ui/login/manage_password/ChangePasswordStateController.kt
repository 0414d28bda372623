/*
 * Backs the change-password screen: it exposes loading, error, max-length and result LiveData
 * through ChangePasswordViewState and takes submissions through ChangePasswordStateEditor. On
 * construction it fetches password rules in the given coroutine scope and passes them to the
 * max-length state and to two PasswordValidationStateController instances. changePassword checks
 * the three inputs locally, then calls the authorized repository. On success it stores the new app
 * token and password in app.loginInfo and fires the result event. On failure it turns the response
 * into a single string on errorState.
 */
package ua.ralnorex.cosmos.ui.login.manage_password

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.ListTO
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.password.validation.PasswordValidationStateController
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.request.RequestParams

class ChangePasswordStateController(
    private val app: CosmosApplication,
    private val localization: LocalizationManager,
    private val authorizedRepository: AuthorizedUserRepository,
    private val unauthorizedRepository: UnauthorizedUserRepository,
    private val coroutineScope: CoroutineScope
) : ChangePasswordViewState, ChangePasswordStateEditor {

    private val loadingState = CosmosLiveData<Boolean>()
    private val errorState = CosmosLiveData<Event<String>>()
    private val maxLengthState = CosmosLiveData<Int>()
    private val passwordChangedState = CosmosLiveData<Event<Unit>>()
    /**
     * Both validators are built the same way and get the same rules from loadPasswordRules.
     */
    private val newPasswordValidator = PasswordValidationStateController(localization , coroutineScope)
    private val currentPasswordValidator = PasswordValidationStateController(localization , coroutineScope)



    /**
     * Runs once from init; each validator is checked against an empty string right after it gets
     * its rules, before the user has typed anything.
     */
    private suspend fun loadPasswordRules() {
        val result = unauthorizedRepository.fetchPasswordRules(RequestParams(this))

        // postValue is used because the scope's dispatcher may not be the main thread.
        maxLengthState.postValue(result.maxLength())

        newPasswordValidator.updateRules(result)
        newPasswordValidator.validatePassword("")
        currentPasswordValidator.updateRules(result)
        currentPasswordValidator.validatePassword("")
    }

    /**
     * Puts the localized field name into one shared template, so the three empty-field messages
     * differ only in that name.
     */
    private fun getFormattedText (strRes:Int) : String{
        return  localization.getText(R.string.jg0 , localization.getText(strRes) )
    }

    private fun postErrorString(errorTO: ErrorTO) {
        errorState.setValueIfChanged(Event(DynamicStringResourceSupplier.getErrorString(app, errorTO)))
    }

    /**
     * Joins one localized string per entry with newlines and no separator after the last, so three
     * entries give "a\nb\nc" and an empty list posts "". Each element must be an ErrorTO or the
     * cast throws.
     */
    private fun postErrorList(errorsList: ListTO) {
        var errors = ""

        for (index in 0 until errorsList.size) {
            val errorTO = errorsList[index] as ErrorTO
            errors += DynamicStringResourceSupplier.getErrorString(app, errorTO)

            if (index + 1 < errorsList.size) {
                errors += "\n"
            }
        }

        errorState.setValueIfChanged(Event(errors))
    }

    /**
     * Updates the stored password first, then clears loading and emits the result event that
     * observers of resultEvent react to.
     */
    private fun applyNewPassword(newPassword: String) {
        app.loginInfo.changePassword(newPassword)
        loadingState.setValueIfChanged(false)
        passwordChangedState.setValueIfChanged(Event(Unit))
    }

    override val resultEvent: CosmosLiveData<Event<Unit>> get() = passwordChangedState

    override val loading: CosmosLiveData<Boolean> get() = loadingState

    override val progressVisible: CosmosLiveData<Boolean> get() = loadingState

    override val errorMessage: CosmosLiveData<Event<String>> get() = errorState

    override fun getCurrentPasswordValidator(): PasswordValidationStateController = currentPasswordValidator

    override fun getNewPasswordValidator(): PasswordValidationStateController = newPasswordValidator

    override val confirmPasswordValidationState: PasswordValidationStateController get() = currentPasswordValidator

    override val newPasswordValidationState: PasswordValidationStateController get() = newPasswordValidator

    override val passwordMaxLength: CosmosLiveData<Int> get() = maxLengthState

    /**
     * Checks run in order: current, new, confirm, then match. The first one that fails posts a
     * single message and returns before loading is raised. For example, current "a" with new and
     * confirm both "" reports only the new-password message.
     */
    override fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {

        if (currentPassword.isEmpty()) {
            errorState.setValueIfChanged(Event(getFormattedText(R.string.Xx)))
            return
        }

        if (newPassword.isEmpty()) {
            errorState.setValueIfChanged(Event(getFormattedText(R.string.o0)))
            return
        }

        if (confirmPassword.isEmpty()) {
            errorState.setValueIfChanged(Event(getFormattedText(R.string.Wx)))
            return
        }

        if (newPassword != confirmPassword) {
            // A mismatch such as "abc" against "abd" gets one fixed localized message, not the
            // field template.
            errorState.postValue(Event(localization.getText(R.string.R9)))
            return
        }

        // Raised only after all local checks pass, so the validation errors above never show
        // progress.
        loadingState.setValueIfChanged(true)

        coroutineScope.launch {
            val result = authorizedRepository.changePassword(
                ChangePasswordParams(
                    currentPassword,
                    newPassword,
                    this
                )
            )

            loadingState.postValue(false)

            // Branch order decides the message. An empty error means success. The
            // incorrect-password code is reported alone, even when validation details exist.
            // Otherwise any details are listed line by line, and if there are none the error
            // itself is shown.
            when {
                result.error.isEmpty() -> {
                    // The new token is stored before applyNewPassword emits the result, so
                    // observers see updated login info when the event arrives.
                    app.loginInfo.updateCurrentAppToken(result.newAppToken)
                    applyNewPassword(newPassword)
                }
                result.error.errorCode == "error_incorrect_password" ->
                    postErrorString(result.error)
                result.passwordValidationDetails.isEmpty() ->
                    errorState.postValue(Event(DynamicStringResourceSupplier.getErrorString(app, result.error)))
                else -> postErrorList(result.passwordValidationDetails)
            }
        }
    }

    /**
     * Rules are requested as soon as the controller exists; changePassword does not wait for them
     * to arrive.
     */
    init {
        coroutineScope.launch { loadPasswordRules() }
    }
}
