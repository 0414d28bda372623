/*
 * Drives the screen where a user sets a new password during account recovery. On creation it loads
 * password rules from unauthorizedUserRepository, publishes the maximum length and hands the rules
 * to passwordValidationStateController, which onPasswordInput then re-evaluates on each input.
 * updatePassword rejects an empty password, raises the loading flag and calls recoverPassword with
 * the SMS provider details. Success is signalled once through passwordChangedFlow; failure clears
 * loading and turns the result code into a localized error event.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputParams
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputResponse
import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.PasswordValidationStateController
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.isAuthenticated

class ForgetPasswordInputViewModel(
    private val app: CosmosApplication,
    val localizationManager: LocalizationManager,
    val authorizedUserRepository: AuthorizedUserRepository,
    val languageChangeComponent: LanguageChangeComponent,
    private val unauthorizedUserRepository: UnauthorizedUserRepository,
) : CosmosViewModel() {
    val loadingState = CosmosLiveData<Boolean>()
    val errorEvent = CosmosLiveData<Event<String?>>()
    val passwordMaxLength = CosmosLiveData<Int>()

    /**
     * With a rendezvous channel, send suspends until a collector of passwordChangedFlow takes the
     * event, so it is not buffered or replayed, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val passwordChangedChannel = Channel<Event<Unit>>(Channel.RENDEZVOUS)
    val passwordChangedFlow = passwordChangedChannel.receiveAsFlow()

    val passwordValidationStateController =
        PasswordValidationStateController(localizationManager, viewModelScope)

    init {
        viewModelScope.launch {
            fetchPasswordValidator()
        }
    }

    /**
     * Clears loading before signalling; the send gets its own coroutine because it suspends until
     * the UI collects.
     */
    private fun onPasswordChanged(newPassword: String) {
        loadingState.setValueIfChanged(false)

        viewModelScope.launch {
            passwordChangedChannel.send(Event(Unit))
        }
    }

    /**
     * Rules must be set before updateValidationStates("") so the initial states are computed
     * against them; here `this` in RequestParams is the view model itself.
     */
    private suspend fun fetchPasswordValidator() {
        val passwordValidator =
            unauthorizedUserRepository.getPasswordValidationRules(RequestParams(this))
        passwordMaxLength.postValue(passwordValidator.maxLength())
        passwordValidationStateController.setValidationRules(passwordValidator)
        passwordValidationStateController.updateValidationStates("")
    }

    /**
     * The detail text is inserted as the argument of the jg0 template, so o0's text ends up
     * embedded in that wrapper.
     */
    private fun formatMessage(messageDetail: Int): String {
        return localizationManager.getText(
            R.string.jg0,
            localizationManager.getText(messageDetail)
        )
    }

    fun isLoggedOut(): Boolean {
        return !app.isAuthenticated()
    }

    val passwordStatus = CosmosLiveData(false)

    fun setPasswordStatus(value: Boolean) {
        passwordStatus.setValueIfChanged(value)
    }

    fun updatePassword(
        loginName: String,
        newPassword: String,
        codeDigest: String,
        verificationCodeId: Long,
        getSmsProviderResponse: GetSmsProviderResponse?
    ) {
        // An empty password stops here, before loading is raised or any request is made.
        if (newPassword.isEmpty()) {
            errorEvent.setValueIfChanged(Event(formatMessage(R.string.o0)))
            return
        }

        loadingState.setValueIfChanged(true)
        viewModelScope.launch {
            // A null response gives provider "", callSdk false and countryDbValue "".
            val provider = getSmsProviderResponse?.provider.orEmpty()
            val callSdk = getSmsProviderResponse?.callSdk ?: false
            val countryDbValue = getSmsProviderResponse?.countryDbValue.orEmpty()
            // Inside launch, `this` passed to the params is the coroutine scope, not the view
            // model.
            val result = authorizedUserRepository.recoverPassword(
                ForgetPasswordInputParams(
                    loginName,
                    newPassword,
                    codeDigest,
                    verificationCodeId,
                    provider,
                    callSdk,
                    countryDbValue,
                    this
                )
            )
            // Success needs both data present and success == true; missing data or success false
            // takes the failure branch.
            if (result.hasData() && result.data?.success == true) {
                onPasswordChanged(newPassword)
            } else {
                // Loading is cleared here only on failure; the success path clears it in
                // onPasswordChanged.
                loadingState.setValueIfChanged(false)
                // With no data in the result, no error is shown.
                result.data?.let {
                    val ERROR_CODE_NO_VALIDATOR = 500
                    val ERROR_CODE_NO_CONFIRM = 501
                    val ERROR_CODE_VALIDATOR = 502
                    // For example, resultCode 502 shows the K10 text; any code other than 500–502
                    // falls back to the server's failureReason.
                    val message = when (it.resultCode) {
                        ERROR_CODE_VALIDATOR -> localizationManager.getText(R.string.K10)
                        ERROR_CODE_NO_VALIDATOR -> localizationManager.getText(R.string.J10)
                        ERROR_CODE_NO_CONFIRM -> localizationManager.getText(R.string.L10)
                        else -> it.failureReason
                    }
                    // A null or empty message raises no error event.
                    if (!TextUtils.isEmpty(message)) {
                        errorEvent.setValueIfChanged(Event(message))
                    }
                }
            }
        }
    }

    /**
     * Re-runs validation for each new value.
     */
    fun onPasswordInput(passwordValue: String) {
        passwordValidationStateController.updateValidationStates(passwordValue)
    }
}
