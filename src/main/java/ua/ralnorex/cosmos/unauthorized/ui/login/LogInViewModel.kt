package ua.ralnorex.cosmos.unauthorized.ui.login

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.recall.CosmosRecallCredentialsTO
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.TriggerViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.unauthorized.ui.login.data.ReactiveData
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigStateEditor
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigViewState
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.state.DesignConfigStateController
import ua.ralnorex.cosmos.utils.events.enums.LoginTypes
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.LoginUtils
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.getVersionName
import ua.gartevan.cosmos.utils.signInFlow

/**
 * State of the log-in screen: the email or phone form, its password or SMS mode, and the sign-in
 * itself. A successful sign-in is reported through funnelRegistrationLiveData, a refused one
 * through errorLiveData.
 */
class LogInViewModel(
    val app: CosmosApplication,
    private val unauthorizedUserRepository: UnauthorizedUserRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager,
    private val transportServiceManager: TransportServiceManager,
    private val contentRestrictionsDataManager: ContentRestrictionsDataManager,
    prefsManager: SharedPreferencesManager,
) : TriggerViewModel() {

    val loadingLiveData = CosmosLiveData(false)

    private val funnelRegistration = CosmosLiveData<Event<FunnelRegistrationModel>>()
    val funnelRegistrationLiveData: LiveData<Event<FunnelRegistrationModel>> = funnelRegistration

    private val error = CosmosLiveData<Event<ErrorTO>>()
    val errorLiveData: LiveData<Event<ErrorTO>> = error

    /** Emits when the fields were filled in for the user, so the cursors move to their ends. */
    private val infoEvent = CosmosLiveData<Event<Unit>>()
    val infoEventLiveData: LiveData<Event<Unit>> = infoEvent

    /** Emits after a server change, so the typed password is cleared. */
    private val debugToggle = CosmosLiveData<Event<Unit>>()
    val debugToggleLiveData: LiveData<Event<Unit>> = debugToggle

    val emailInputLiveData = MutableLiveData("")
    val passwordInputLiveData = MutableLiveData("")
    val phoneAreaCode = MutableLiveData("")
    val phoneNumberLiveData = MutableLiveData("")
    val phonePasswordLiveData = MutableLiveData("")
    val phoneVerificationCodeLiveData = MutableLiveData("")
    val emailVerificationCodeLiveDataValue = MutableLiveData("")

    val emailInput: String
        get() = emailInputLiveData.value.orEmpty()

    val passwordValue: String
        get() = passwordInputLiveData.value.orEmpty()

    /** True while the form asks for a password, false while it asks for an SMS code. */
    private val passwordMode = CosmosLiveData(true)
    val passwordModeLiveData: LiveData<Boolean> = passwordMode

    /** Shows the log-in button; the form is sent with it, so leaving a filled field does not hide it. */
    private val initialMode = CosmosLiveData(true)
    val initialModeFlag: LiveData<Boolean> = initialMode

    /** String resource of the password field's error; 0 when there is none. */
    private val passwordErrorRes = CosmosLiveData(0)
    val passwordValidationError: LiveData<Int> = passwordErrorRes

    /** Error text of the login field; null when there is none. */
    val loginError = CosmosLiveData<String?>()

    /** Error text of the password field; null when there is none. */
    val passwordError = CosmosLiveData<String?>()

    val rememberModeFlag: LiveData<Boolean> = CosmosLiveData(app.loginInfo.isKeepLoggedIn)

    val versionLiveData: LiveData<String> = CosmosLiveData(app.getVersionName())

    val phoneLayoutVisible = ObservableBoolean(LoginUtils.isPhoneLoginEnabled(app))

    val brokerVisible = ObservableBoolean(app.brandResourceProvider.isBrokerEnabled())

    val brokerField = ObservableField("")

    var brokerInput: String = ""

    var isIgnoreMaintenance: Boolean = false

    val isRegisterHeaderVisible2: Boolean = false

    val loginHintRes: Int? = null

    var isTermsChecked: Boolean = false

    /** The form can be sent once it holds a login and a password and no sign-in is running. */
    val loginEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = isFormFilled() && loadingLiveData.value != true }
        addSource(emailInputLiveData, update)
        addSource(passwordInputLiveData, update)
        addSource(phoneNumberLiveData, update)
        addSource(phonePasswordLiveData, update)
        addSource(phoneVerificationCodeLiveData, update)
        addSource(passwordMode, update)
        addSource(loadingLiveData, update)
    }

    private val designConfigStateController = DesignConfigStateController(prefsManager, trigger)

    val designConfigViewState: DesignConfigViewState
        get() = designConfigStateController

    val designConfigStateEditor: DesignConfigStateEditor
        get() = designConfigStateController

    val isRiskWarningAllowed: Boolean
        get() = DataHolderHelper.getOrCreateFullSignUpDataHolder(app).isRiskWarningAllowed

    init {
        restoreLastLogin()
    }

    /**
     * Fills the form with the last email or phone login and moves the cursors behind it.
     */
    private fun restoreLastLogin() {
        val lastLogin = LoginUtils.getLastLoginInfo(app) ?: return
        when (lastLogin.getType()) {
            LoginTypes.EMAIL -> emailInputLiveData.value = lastLogin.login
            LoginTypes.PHONE -> {
                phoneAreaCode.value = lastLogin.countryCode.orEmpty()
                phoneNumberLiveData.value = lastLogin.login
            }
            else -> return
        }
        infoEvent.dispatchValue(Event(Unit))
    }

    private fun isPhoneLogin(): Boolean =
        phoneLayoutVisible.get() && emailInput.isBlank() && !phoneNumberLiveData.value.isNullOrBlank()

    /** The phone form's password, or its SMS code while the form asks for one. */
    private fun phoneSecret(): String = if (passwordMode.value != false) {
        phonePasswordLiveData.value.orEmpty()
    } else {
        phoneVerificationCodeLiveData.value.orEmpty()
    }

    private fun isFormFilled(): Boolean = if (isPhoneLogin()) {
        phoneSecret().isNotBlank()
    } else {
        emailInput.isNotBlank() && passwordValue.isNotBlank()
    }

    /**
     * Phone logins are the calling code followed by the number, e.g. "44" and "7700900123" give
     * "447700900123".
     */
    private fun buildCredentials(): CredentialsTO {
        val credentials = app.vendorFactory.newCredentialsTO(false)
        if (isPhoneLogin()) {
            credentials.login = phoneAreaCode.value.orEmpty() + phoneNumberLiveData.value.orEmpty()
            credentials.password = phoneSecret()
        } else {
            credentials.login = emailInput.trim()
            credentials.password = passwordValue
        }
        return credentials
    }

    fun switchPasswordOrSmsMode() {
        passwordMode.setValueIfChanged(passwordMode.value != true)
    }

    /** Called when the filled e-mail field loses focus; the log-in button stays shown. */
    fun onEmailFieldClicked() = Unit

    /** Called when the filled password field loses focus; the log-in button stays shown. */
    fun onEmailPasswordFieldClicked() = Unit

    fun isLoading(): LiveData<Boolean> = loadingLiveData

    /**
     * Marks the empty or malformed fields of the form; true when none is.
     */
    private fun validateForm(): Boolean {
        val errors = MarketsFieldValidationErrorStringProvider()
        val loginText = if (isPhoneLogin()) phoneNumberLiveData.value.orEmpty() else emailInput
        val passwordText = if (isPhoneLogin()) phoneSecret() else passwordValue
        val loginMessage = when {
            loginText.isBlank() -> errors.getEmptyValueError("")
            !isPhoneLogin() && !Patterns.EMAIL_ADDRESS.matcher(loginText.trim()).matches() -> errors.emailError
            else -> null
        }
        val passwordMessage = if (passwordText.isBlank()) errors.getEmptyValueError("") else null
        loginError.dispatchValue(loginMessage)
        passwordError.dispatchValue(passwordMessage)
        return loginMessage == null && passwordMessage == null
    }

    fun onLoginClick() {
        if (!validateForm()) {
            loadingLiveData.postValue(false)
            return
        }
        app.loginInfo.isKeepLoggedIn = rememberModeFlag.value == true
        loginWithCredentials(buildCredentials(), null)
    }

    /**
     * Signs in with one of the guest accounts the server lists; without one nothing happens.
     */
    fun loginAsGuest() {
        val credentials = app.properties.guestCredentials ?: return
        loginWithCredentials(credentials, null)
    }

    /**
     * Logs in a user the server recognised by a recall token instead of a password.
     */
    fun logInWithReactiveData(data: ReactiveData) {
        val credentials = CosmosRecallCredentialsTO().apply {
            login = data.login
            recallToken = data.recallToken
        }
        loginWithCredentials(credentials, null)
    }

    fun loginWithCredentials(credentials: CredentialsTO, socialNetworkType: SocialNetworkTypeEnum?) {
        loadingLiveData.postValue(true)
        viewModelScope.launch {
            app.signInFlow(
                credentials,
                unauthorizedUserRepository,
                tracePerformanceHelper,
                socialNetworkType,
                analyticsManager,
            ).collect { result -> handleSignInResult(result) }
        }
    }

    private fun handleSignInResult(result: RestResult<*>) {
        val authResult = result.data as? AuthResultTO
        when (result.status) {
            RestResult.RestStatus.SUCCESS -> {
                LoginUtils.clearCachedLoginInfo()
                funnelRegistration.postValue(Event(FunnelRegistrationModel()))
            }

            else -> {
                loadingLiveData.postValue(false)
                // -99999 stands for a refusal without a server error code.
                val errorTO = authResult?.data?.error ?: ErrorTO().apply {
                    errorCodeNum = -99999
                    message = result.message
                }
                error.postValue(Event(errorTO))
            }
        }
    }

    fun stopLoginTrace() {
        tracePerformanceHelper.markEvent("login")
    }

    /**
     * Connects to the named server. A given API version becomes the vendor's first, so the new
     * connection uses it.
     */
    fun changeServer(apiVersion: String?, serverName: String) {
        if (apiVersion != null) {
            app.vendorFactory.apiVersion = apiVersion
        }
        transportServiceManager.changeServer(serverName, app.serverDescriptorManager.resolvePlatformType(), true)
        passwordInputLiveData.value = ""
        debugToggle.dispatchValue(Event(Unit))
    }

    suspend fun checkContentRestrictions(): Boolean = contentRestrictionsDataManager.fetchRestrictions()

    fun showInvalidCountryError() {
        error.postValue(Event(ErrorTO().apply { errorCode = "error_invalid_country" }))
    }
}
