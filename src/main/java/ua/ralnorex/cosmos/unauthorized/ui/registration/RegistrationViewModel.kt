/*
 * Holds the registration form's entered values as plain vars, checks them into observable error
 * fields, and turns a valid form into a sign-up request. A successful sign-up is followed at once
 * by a login with the same email and password through signInFlow. Guest, social and retry logins
 * take that same login path, which records each attempt in lastLogin. registrationProgress goes
 * true at creation and whenever a sign-up or login starts, and false when a sign-up is refused.
 * Text sent to the email and phone channels is checked only after 500 ms without a newer value.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fenvetro.dxmarket.api.KeyValuesTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CreateAccountClickEvent
import ua.ralnorex.cosmos.analytics.events.GAShortRegistrationEvent
import ua.ralnorex.cosmos.analytics.events.LoginCreateAccountClickEvent
import ua.ralnorex.cosmos.analytics.events.RegisterAccountResultEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.viewmodel.TriggerViewModel
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.unauthorized.ui.login.data.ReactiveData
import ua.ralnorex.cosmos.unauthorized.ui.registration.storage.ReferralCodeStorage
import ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotState
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.managers.ErrorMessage
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.ui.unauthorized.signup.CompaniesHandler
import ua.gartevan.cosmos.ui.unauthorized.signup.CurrencyHandlerManager
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.signInFlow
import ua.gartevan.cosmos.utils.socialNetworkName
import ua.gartevan.cosmos.utils.ui.ValidatorHelper

/**
 * Shared by the registration screens of one activity: the sign-up form, guest and social sign-up,
 * the currencies and companies offered at sign-up, and the login that follows a registration.
 * A finished login is reported through commonResultState, a refused sign-up through signUpResult.
 */
class RegistrationViewModel(
    val app: CosmosApplication,
    val userRepository: UnauthorizedUserRepository,
    private val transportApi: TransportApiService,
    private val funnelDataRepository: FunnelDataRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeComponent: LanguageChangeComponent,
    private val validator: ValidatorHelper,
) : TriggerViewModel() {

    /** Registration or login in progress. */
    val registrationProgress = ProgressLiveData()

    /**
     * progressState, progress and loadingData all return registrationProgress itself, so they
     * always change together.
     */
    val progressState: ProgressLiveData
        get() = registrationProgress

    val progress: LiveData<Boolean>
        get() = registrationProgress

    val loadingData: LiveData<Boolean>
        get() = registrationProgress

    val signUpResultLiveData = MutableLiveData<Event<ErrorTO>>()
    val signUpResult: LiveData<Event<ErrorTO>>
        get() = signUpResultLiveData

    val commonResultStateLiveData = MutableLiveData<Event<FunnelRegistrationModel>>()
    val commonResultState: LiveData<Event<FunnelRegistrationModel>>
        get() = commonResultStateLiveData

    /** Receives the recall token of a user who must confirm the login first. */
    val socialChannel = Channel<ReactiveData>(Channel.UNLIMITED)

    /** Receives invalid-credentials errors of a login that followed a refused one. */
    val errorChannel = Channel<ErrorMessage>(Channel.UNLIMITED)

    /**
     * CONFLATED keeps only the newest unread text. Together with the 500 ms debounce in init,
     * quick typing leads to a single check of the last value.
     */
    val emailInputChannel = Channel<String>(Channel.CONFLATED)
    val phoneInputChannel = Channel<String>(Channel.CONFLATED)

    val trustpilotState = TrustpilotState()

    /**
     * The handler is given viewModelScope, so any coroutine it starts there is cancelled when this
     * view model is cleared.
     */
    val currencyHandler = CurrencyHandlerManager(app, viewModelScope)
    val currencyHandlerManager: CurrencyHandlerManager
        get() = currencyHandler

    val companiesHandler = CompaniesHandler(app.properties)

    /**
     * Guest login is offered only when guest credentials exist, which is the same test
     * loginAsGuest makes.
     */
    val guestLoginAvailable = MutableLiveData(app.properties.guestCredentials != null)

    val keepLoggedInLiveData = CosmosLiveData(app.loginInfo.isKeepLoggedIn)

    /**
     * Starts at the default maximum and changes once fetchPasswordRulesSuspend has loaded the
     * server's rules.
     */
    private val passwordMaxLengthLiveData = CosmosLiveData(PasswordValidationRulesModel.Default.PASSWORD_MAX_LENGTH)
    val passwordMaxLength: LiveData<Int>
        get() = passwordMaxLengthLiveData

    /**
     * The default rules apply until fetchPasswordRulesSuspend replaces them, so a sign-up made
     * before that is checked against the defaults.
     */
    private var passwordRules = PasswordValidationRulesModel()

    val termsHtml: LiveData<String> = CosmosLiveData("")

    // Sign-up form (fragment_sign_up)
    var enteredEmail: String = ""
    var enteredEmailPassword: String = ""
    var enteredPassword: String = ""
    var enteredPhoneNumber: String = ""
    var enteredPromoCode: String = ""
    var isTermsAccepted: Boolean = false

    // Email and phone registration form (fragment_registration_email)
    var email: String = ""
    var emailPassword: String = ""
    var phoneNumber: String = ""
    var phonePassword: String = ""

    /**
     * Each error field holds an empty string when there is no error, which is what the validators
     * write on success.
     */
    val emailError = ObservableField("")
    val phoneNumberError = ObservableField("")
    val promoCodeError = ObservableField("")
    val marketingError = ObservableField("")

    val passwordErrorLiveData = CosmosLiveData("")
    val passwordError: LiveData<String>
        get() = passwordErrorLiveData

    /**
     * False unless set from outside. While it is false, signUp neither checks nor sends the phone
     * number, and onFieldFocusLost skips the phone.
     */
    val isPhoneEnabled = ObservableBoolean(false)
    val phoneEnabled: ObservableBoolean
        get() = isPhoneEnabled

    /**
     * Filled by refreshPhonePrefix. validatePhone puts "+" in front of it, while signUp joins it
     * to the number as it stands.
     */
    val phonePrefix = ObservableField("")

    /** The company and currency pickers share one subtitle row, split only when both are shown. */
    val isSubtitleSeparatorVisible: Boolean
        get() = companiesHandler.companySelectionEnabled.get() && currencyHandler.currencyEnabled.get()

    /**
     * Blank or unset terms text hides the terms box, and validateTerms then passes without a tick.
     */
    val isTermsVisible: Boolean
        get() = !termsHtml.value.isNullOrEmpty()

    private val errorStringProvider by lazy { MarketsFieldValidationErrorStringProvider() }

    /** Method of the sign-up in progress, reported with its result. */
    private var signUpMethod: String? = null

    /** Referral code taken from storage, kept for repeated sign-ups. */
    private var referralCode: String = ""

    /** Last login attempt, repeated by retry. */
    private var lastLogin: Pair<CredentialsTO, SocialNetworkTypeEnum?>? = null

    init {
        // Progress shows from the moment the view model is made. fetchServerData runs in a
        // coroutine and receives that coroutine as its scope.
        registrationProgress.postValue(true)
        viewModelScope.launch { fetchServerData(this) }

        // A value is checked only after 500 ms pass with no newer one. For example, typing "a",
        // "ab" and "abc" in quick succession checks "abc" alone.
        emailInputChannel.receiveAsFlow()
            .debounce(500L)
            .onEach { validateEmail(it) }
            .launchIn(viewModelScope)

        phoneInputChannel.receiveAsFlow()
            .debounce(500L)
            .onEach { if (it.isNotBlank()) validatePhone(it) }
            .launchIn(viewModelScope)
    }

    fun isFeatureEnabledFor(feature: String): Boolean = app.properties.isFeatureEnabled(feature)

    /**
     * Uses the calling code of the customer's country, or of the first listed country when the
     * customer's is not listed.
     */
    fun refreshPhonePrefix() {
        // Example: with countries UA (phone code 380) and GB (44) and a customer code of "gb", the
        // case-insensitive match gives "44". With "US" or no customer code, the first country
        // gives "380". A response without data, or no phone code at all, leaves the prefix
        // unchanged.
        viewModelScope.launch {
            val result = userRepository.getCountryCodes()
            val response = result.data ?: return@launch
            val countries = response.countries.orEmpty()
            val customerCountry = countries.firstOrNull {
                it.code.equals(response.customerCountryCode ?: "", ignoreCase = true)
            }
            val phoneCode = customerCountry?.phoneCode ?: countries.firstOrNull()?.phoneCode ?: return@launch
            phonePrefix.set(phoneCode)
        }
    }

    suspend fun fetchPasswordRulesSuspend() {
        // If fetchPasswordRules throws, the assignment is skipped, the old rules stay, and the
        // exception reaches the caller.
        val rules = userRepository.fetchPasswordRules(RequestParams(this))
        passwordRules = rules
        // postValue works from whatever thread the caller runs on.
        passwordMaxLengthLiveData.postValue(rules.maxLength())
    }

    fun selectedLanguage(): LanguageChangeComponent = languageChangeComponent

    fun selectCompany(company: String) {
        companiesHandler.selectCompany(company)
    }

    fun selectCurrency(currency: String) {
        currencyHandler.selectCurrency(currency)
    }

    /** A blank e-mail is marked only when [required] (by the sign-up); the e-mail input flow passes it over. */
    private fun validateEmail(value: String, required: Boolean = false): Boolean {
        val error = when {
            value.isBlank() -> if (required) errorStringProvider.getEmptyValueError("") else ""
            Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() -> ""
            else -> errorStringProvider.emailError
        }
        emailError.set(error)
        // A blank value is never valid, whatever error text was set for it.
        return value.isNotBlank() && error.isEmpty()
    }

    /** The phone rule of ValidatorHelper: an empty number is refused, else the calling code and number must be a valid number. */
    private fun validatePhone(value: String): Boolean = validator.validate(
        if (value.isBlank()) "" else "+" + phonePrefix.get().orEmpty() + value,
        ValidatorHelper.FieldType.PHONE,
    ) { phoneNumberError.set(it.orEmpty()) }

    private fun validatePassword(value: String): Boolean {
        val minLength = passwordRules.minLength()
        val maxLength = passwordRules.maxLength()
        // Example with a minimum of 8 and a maximum of 20: "secret" (6 characters) fails and gets
        // an error naming both bounds, while "secret123" (9 characters) passes and clears the
        // error.
        val valid = value.isNotEmpty() && value.length >= minLength && value.length <= maxLength
        passwordErrorLiveData.dispatchValue(if (valid) "" else errorStringProvider.getPasswordError(minLength, maxLength))
        return valid
    }

    /** The tick is required only while the terms box is shown (it is shown with terms text). */
    private fun validateTerms(): Boolean {
        // Example: with terms text shown and the box unticked, the form is refused with
        // acceptTermsError. With no terms text, an unticked box passes.
        val accepted = isTermsAccepted || !isTermsVisible
        marketingError.set(if (accepted) "" else errorStringProvider.acceptTermsError)
        return accepted
    }

    fun onFieldFocusLost() {
        viewModelScope.launch {
            sendEmailInput(enteredEmail)
            // The phone number is passed on only while the phone field is enabled; both calls run
            // in viewModelScope, so they may suspend.
            if (isPhoneEnabled.get()) verifyPhoneNumber(enteredPhoneNumber)
        }
    }

    fun onSignInClicked() {
        analyticsManager.trackEvent(LoginCreateAccountClickEvent)
        viewModelScope.launch { resetErrors() }
    }

    fun onCreateAccountClick() {
        analyticsManager.trackEvent(CreateAccountClickEvent())
    }

    fun onLoginClick() {
        registrationProgress.postValue(false)
    }

    /**
     * Checks the form and registers the user, who is then logged in with the same email and
     * password.
     */
    fun signUp() {
        // The email is trimmed before it is checked, sent and used for the login that follows,
        // while the password is used exactly as typed.
        val userLogin = enteredEmail.trim()
        val userPassword = enteredPassword
        // Each check is written before "&& valid", so every check runs even after an earlier one
        // failed, and all field errors show at once.
        var valid = validateEmail(userLogin, required = true)
        valid = validatePassword(userPassword) && valid
        if (isPhoneEnabled.get()) valid = validatePhone(enteredPhoneNumber) && valid
        valid = validateTerms() && valid
        if (!valid) return

        val signUpTO = MarketsSignUpTO().apply {
            setEmail(userLogin)
            setPassword(userPassword)
            if (isPhoneEnabled.get() && enteredPhoneNumber.isNotBlank()) {
                // The prefix and the number are joined with nothing between them. For example,
                // "44" and "7700900123" give "447700900123".
                setPhone(phonePrefix.get().orEmpty() + enteredPhoneNumber)
            }
            // The promotion code is the typed one, else the referral code taken earlier, else one
            // taken now from ReferralCodeStorage and kept in referralCode for later sign-ups. For
            // example, nothing typed and "ABC" in storage sends "ABC".
            val promotionCode = enteredPromoCode.ifBlank {
                referralCode.ifBlank {
                    ReferralCodeStorage.takeReferralCode().also { referralCode = it }
                }
            }
            if (promotionCode.isNotBlank()) setPromotionCode(promotionCode)
            currencyHandler.selectedCurrencyEnum?.let { setCurrency(it) }
            companiesHandler.selectedCompanyTO?.let { setCompany(it) }
            setMarketingAllowed(isTermsAccepted)
        }

        // Progress goes up only after the checks pass, so a refused form leaves the flag as it
        // was.
        registrationProgress.postValue(true)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = transportApi.signUp(signUpTO)
            // Success needs isSuccess and no error other than ErrorTO.EMPTY.
            val error = result.data?.error?.takeIf { it != ErrorTO.EMPTY }
            if (result.isSuccess && error == null) {
                // The result is reported under the current signUpMethod. The login that follows
                // reuses the trimmed email and the password, so the user does not sign in by hand.
                trackSocialRegisterResult(true)
                val credentials = app.vendorFactory.newCredentialsTO(false).apply {
                    this.login = userLogin
                    this.password = userPassword
                }
                login(credentials, null, null)
            } else {
                // On failure, progress is lowered and the screen receives the server's error.
                // Without one, it receives an ErrorTO with code -99999 and the response message.
                registrationProgress.postValue(false)
                trackSocialRegisterResult(false)
                signUpResultLiveData.postValue(Event(error ?: ErrorTO().apply {
                    errorCodeNum = -99999
                    message = result.message
                }))
            }
        }
    }

    fun loginAsGuest() {
        val credentials = app.properties.guestCredentials ?: return
        login(credentials, null, null)
    }

    fun registerSocial(credentials: CredentialsTO, socialNetworkType: SocialNetworkTypeEnum?) {
        login(credentials, socialNetworkType, null)
    }

    /** Repeats the last login attempt; does nothing before the first one. */
    fun retry() {
        // lastLogin holds the latest credentials and social type, which login sets before each
        // attempt.
        val (credentials, social) = lastLogin ?: return
        login(credentials, social, null)
    }

    /**
     * Every login in this class passes through here, and all of them pass null for
     * intermediateError. It records the attempt for retry, raises progress, and hands each result
     * that signInFlow emits to handleLoginResult, along with the credentials and social type.
     */
    private fun login(credentials: CredentialsTO, social: SocialNetworkTypeEnum?, intermediateError: ErrorTO?) {
        lastLogin = credentials to social
        registrationProgress.postValue(true)
        viewModelScope.launch {
            app.signInFlow(
                credentials,
                userRepository,
                tracePerformanceHelper,
                social,
                analyticsManager,
            ).collect { result ->
                handleLoginResult(this, result, credentials, social, intermediateError)
            }
        }
    }

    /**
     * The registration funnel of a user whose full registration is not completed yet; otherwise an
     * empty model.
     */
    suspend fun fetchFunnelDataSuspend(permissions: KeyValuesTO?): FunnelRegistrationModel {
        // A missing permissions object or key counts as not completed, so the funnel is fetched; a
        // null funnel also gives an empty model.
        val completed = permissions?.lookup("full_registration_completed")?.toBoolean() ?: false
        if (completed) return FunnelRegistrationModel()
        return funnelDataRepository.fetchFunnelData(FunnelUrlType.REGISTRATION)
            ?: FunnelRegistrationModel()
    }

    fun onSocialLogin(social: SocialNetworkTypeEnum?) {
        // Social sign-ups keep the user logged in, as social log-ins do.
        if (social != null) app.loginInfo.isKeepLoggedIn = true
    }

    fun onSocialLoginResult(isSuccess: Boolean, social: SocialNetworkTypeEnum?) {
        // Only social logins report here; an email sign-up reports its result inside signUp.
        if (social != null) trackSocialRegisterResult(isSuccess)
    }

    private fun trackSocialRegisterResult(isSuccess: Boolean) {
        logDebug(this, "fifi trackSocialRegisterResult isSuccess=$isSuccess method=$signUpMethod")
        // A success also goes to the vendor analytics as a short registration, in addition to
        // RegisterAccountResultEvent.
        if (isSuccess) app.vendorFactory.analyticsManager.trackShortRegistrationSuccess()
        analyticsManager.trackEvent(RegisterAccountResultEvent(isSuccess, signUpMethod))
    }

    fun trackSignUpType(name: String) {
        analyticsManager.trackEvent(CreateAccountClickEvent(name))
    }

    fun trackSignUpMethod(method: String) {
        // Kept until replaced, so a later sign-up of another kind is reported under this method
        // unless this is called again.
        signUpMethod = method
    }

    fun trackRegistrationScreen() {
        tracePerformanceHelper.logEvent("registration")
    }

    fun trackSignUpScreen() {
        tracePerformanceHelper.markEvent("registration")
    }

    fun trackShortRegistrationStart() {
        analyticsManager.trackEvent(GAShortRegistrationEvent)
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channels stops further sends, and a send after this throws. It also ends the
        // flows that init built on the email and phone channels.
        socialChannel.close()
        errorChannel.close()
        emailInputChannel.close()
        phoneInputChannel.close()
    }
}
