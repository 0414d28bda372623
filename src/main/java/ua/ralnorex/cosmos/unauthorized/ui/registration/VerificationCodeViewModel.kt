/*
 * Holds the verification-code step of registration. Setters store values from earlier answers, and
 * getSmsProvider reuses the stored provider country before falling back to the repository. login
 * raises the loading flag and feeds every sign-in result, on the main dispatcher, into a single
 * result handler. fetchFunnelData and trackSocialRegisterResult serve the steps after a login, and
 * onCleared closes the four channels when the view model ends.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fenvetro.dxmarket.api.KeyValuesTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.RegisterAccountResultEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.VerificationCodeErrorMessage
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.managers.ErrorMessage
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.signInFlow
import ua.gartevan.cosmos.utils.socialNetworkName

/**
 * Sends the sign-up verification code (after the captcha, see [sendVerificationCode]) and logs in
 * once the server reports the account ready. Errors of the code request arrive on signUpChannel,
 * a sent code on smsSentChannel, a finished login on navigationLiveData.
 */
class VerificationCodeViewModel(
    val app: CosmosApplication,
    val localizationManager: LocalizationManager,
    val unauthorizedUserRepository: UnauthorizedUserRepository,
    private val transportApi: TransportApiService,
    private val funnelDataRepository: FunnelDataRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val analyticsManager: BaseAnalyticsManager,
) : ViewModel() {

    /**
     * Starts false; login sets it to true before sign-in starts.
     */
    val loadingLiveData = CosmosLiveData(false)
    val guestLoadingLiveData = CosmosLiveData(false)

    /**
     * Read-only view of loadingLiveData for observers.
     */
    val loading: LiveData<Boolean>
        get() = loadingLiveData

    val navigationLiveData = MutableLiveData<Event<FunnelRegistrationModel>>()
    val errorEventLiveData = MutableLiveData<Event<ErrorTO>>()

    /** Recall tokens of logins the user must confirm first. */
    val funnelChannel = Channel<String>(Channel.UNLIMITED)
    /**
     * UNLIMITED capacity means send never suspends; values queue until a collector receives them.
     */
    val registerErrorChannel = Channel<ErrorMessage>(Channel.UNLIMITED)
    val signUpChannel = Channel<VerificationCodeErrorMessage>(Channel.UNLIMITED)
    val smsSentChannel = Channel<Boolean>(Channel.UNLIMITED)

    private var smsProviderResponse: GetSmsProviderResponse? = null
    /**
     * These keep 0L and the empty string until the matching setter is called.
     */
    private var verificationCodeId: Long = 0L
    private var verifyRequestId: String = ""
    private var codeDigest: String = ""

    fun setSmsProviderResponseFor(response: GetSmsProviderResponse) {
        smsProviderResponse = response
    }

    fun setVerificationCodeIdFor(id: Long) {
        verificationCodeId = id
    }

    fun setVerifyRequestIdFor(id: String) {
        verifyRequestId = id
    }

    fun setEmailFor(digest: String) {
        codeDigest = digest
    }

    /**
     * The SMS provider for the country of the previous answer, or else for the customer's country.
     */
    suspend fun getSmsProvider(): GetSmsProviderResponse? {
        // Example: with no stored answer and no customerCountryCode from the repository, an empty
        // string is sent as the country.
        val countryDbValue = smsProviderResponse?.countryDbValue
            ?: unauthorizedUserRepository.getCountryCodes().data?.customerCountryCode
            ?: ""
        // The view model itself goes into the request parameters along with the country.
        return transportApi.getSmsProvider(GetSmsProviderParams(countryDbValue, this))
    }

    fun buildCredentials(login: String, password: String): CredentialsTO =
        app.vendorFactory.newCredentialsTO(false).apply {
            this.login = login
            this.password = password
        }

    fun login(credentials: CredentialsTO) {
        // Set before launching, so the flag is raised even before the coroutine runs.
        loadingLiveData.dispatchValue(true)
        // Runs on the main dispatcher in viewModelScope, so collection stops when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            // One handler per login call receives every emission of the sign-in flow, together
            // with this coroutine's scope.
            val handler = LoginResultHandler(this@VerificationCodeViewModel, credentials, false, this, null, null)
            app.signInFlow(
                credentials,
                unauthorizedUserRepository,
                tracePerformanceHelper,
                null,
                analyticsManager,
            ).collect { handler.handle(it) }
        }
    }

    /**
     * The registration funnel of a user whose full registration is not completed yet; otherwise an
     * empty model.
     */
    suspend fun fetchFunnelData(permissions: KeyValuesTO?): FunnelRegistrationModel {
        // A missing permissions object, a missing key or any value other than "true" counts as not
        // completed. Example: "true" returns an empty model without calling the repository.
        val completed = permissions?.lookup("full_registration_completed")?.toBoolean() ?: false
        if (completed) return FunnelRegistrationModel()
        // A null result from the repository also gives an empty model.
        return funnelDataRepository.fetchFunnelData(FunnelUrlType.REGISTRATION)
            ?: FunnelRegistrationModel()
    }

    fun trackSocialRegisterResult(isSuccess: Boolean, social: SocialNetworkTypeEnum?) {
        // Short-registration success is tracked only on success, but the result event below is
        // sent in both cases, with a null network name when social is null.
        if (isSuccess) app.vendorFactory.analyticsManager.trackShortRegistrationSuccess()
        analyticsManager.trackEvent(RegisterAccountResultEvent(isSuccess, social?.socialNetworkName()))
    }

    override fun onCleared() {
        super.onCleared()
        // Closing lets collectors' loops finish; any later send on a closed channel throws.
        funnelChannel.close()
        registerErrorChannel.close()
        signUpChannel.close()
        smsSentChannel.close()
    }
}

/**
 * The email flag takes precedence over the operation type. FORGET_PASSWORD shares the login
 * captcha id, and any unlisted operation type gets the register id.
 */
fun selectCaptchaId(isEmail: Boolean, operationType: Int): String {
    return if (isEmail) {
        "YOUR_EMAIL_CAPTCHA_ID"
    } else if (operationType == OperateionType.REGISTER.value) {
        "YOUR_REGISTER_CAPTCHA_ID"
    } else if (operationType == OperateionType.LOGIN.value) {
        "YOUR_LOGIN_CAPTCHA_ID"
    } else if (operationType == OperateionType.FORGET_PASSWORD.value) {
        "YOUR_LOGIN_CAPTCHA_ID"
    } else {
        "YOUR_REGISTER_CAPTCHA_ID"
    }
}
