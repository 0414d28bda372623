/*
 * Adapts the transport to the unauthorized-user interface one call at a time. Each method forwards
 * its arguments to a single TransportApiService call. Where the transport's result type is wider,
 * an unchecked cast narrows it to the RestResult type the interface promises. Paired methods with
 * the same signature reach the same transport call with the same arguments.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoResponse
import ua.ralnorex.cosmos.request.countrycode.CountryCodeResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationRequest
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationResponse

/**
 * Every call goes over the transport; nothing is kept here.
 */
class UnauthorizedUserRepositoryImpl(
    private val api: TransportApiService,
    application: CosmosApplication
) : UnauthorizedUserRepository {

    /**
     * The cast is unchecked because RestResult's type argument is erased. Only the RestResult
     * class is checked here, so a payload of another type fails later, where the value is first
     * used as AuthResultTO.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun signIn(credentials: CredentialsTO): RestResult<AuthResultTO> =
        api.login(credentials) as RestResult<AuthResultTO>

    /**
     * The email goes to the transport as given.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun sendRecoveryEmail(email: String): RestResult<SendEmailToClientActionResponseTO> =
        api.requestPasswordReset(email)

    /**
     * Awaits the transport's settings load; its result is not returned.
     */
    override suspend fun fetchProperties() {
        api.loadSettings()
    }

    /**
     * startSync = true is passed on every call; what it starts is up to the transport.
     */
    override suspend fun fetchLocalizations() {
        api.fetchLocalizations(startSync = true)
    }

    /**
     * Both rules methods make the same transport call with the same params.
     */
    override suspend fun fetchPasswordRules(params: RequestParams): PasswordValidationRulesModel =
        api.fetchPasswordValidationRules(params)

    override suspend fun getPasswordValidationRules(params: RequestParams): PasswordValidationRulesModel =
        api.fetchPasswordValidationRules(params)

    /**
     * Both version methods share one transport call, and a null passes through to the caller.
     */
    override suspend fun fetchInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse? =
        api.fetchInsideAppVersion(params)

    override suspend fun getInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse? =
        api.fetchInsideAppVersion(params)

    /**
     * The url is passed unchanged; a null model inside the result reaches the caller.
     */
    override suspend fun fetchServersList(url: String): RestResult<ServersListDataModel?> =
        api.fetchServersList(url)

    /**
     * A null from the transport reaches the caller unchanged.
     */
    override suspend fun getBuildInfo(): BuildInfoResponse? = api.fetchBuildInfo()

    override suspend fun getCountryCodes(): RestResult<CountryCodeResponse> = api.fetchCountryCodes()

    /**
     * The same erased cast as in signIn, here and in the two methods below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchCompanies(): RestResult<SignUpCompanyResponse> =
        api.fetchCompanies() as RestResult<SignUpCompanyResponse>

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchCurrencies(): RestResult<SignUpCurrencyResponseTO> =
        api.fetchCurrencies() as RestResult<SignUpCurrencyResponseTO>

    @Suppress("UNCHECKED_CAST")
    override suspend fun sendSignupVerification(request: SendSignupVerificationRequest): RestResult<SendSignupVerificationResponse> =
        api.sendSignupVerification(request) as RestResult<SendSignupVerificationResponse>

    /**
     * Read from the transport on every access rather than held here.
     */
    override val handshakeFlow: Flow<HandshakeResponseTO>
        get() = api.handshakeFlow
}
