/*
 * Declares the calls available before sign-in. Most of them return RestResult so callers can
 * branch on success or error. Some return a nullable value instead. fetchProperties and
 * fetchLocalizations return nothing, so their only signals are completion or a thrown exception.
 * fetchPasswordRules and getPasswordValidationRules share a signature, as do fetchInsideAppVersion
 * and getInsideAppVersion.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import com.fenvetro.dxmarket.api.authentication.CredentialsTO
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionResponseTO
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import kotlinx.coroutines.flow.Flow
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.RequestParams
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoResponse
import ua.ralnorex.cosmos.request.countrycode.CountryCodeResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationRequest
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationResponse

/**
 * What the app asks the server before a user is signed in: sign-in itself, password recovery,
 * the server's properties, localizations, password rules, country codes and version checks.
 */
interface UnauthorizedUserRepository {

    /**
     * A refused sign-in is returned as RestResult.error with the server's message.
     */
    suspend fun signIn(credentials: CredentialsTO): RestResult<AuthResultTO>

    /**
     * Takes only the email address; the server's answer comes back inside RestResult.
     */
    suspend fun sendRecoveryEmail(email: String): RestResult<SendEmailToClientActionResponseTO>

    /**
     * Returns Unit, so any outcome other than normal completion can reach the caller only as an
     * exception; the same holds for fetchLocalizations.
     */
    suspend fun fetchProperties()

    suspend fun fetchLocalizations()

    /**
     * Both rules methods take RequestParams and return the model directly, with no RestResult
     * wrapper.
     */
    suspend fun fetchPasswordRules(params: RequestParams): PasswordValidationRulesModel

    suspend fun getPasswordValidationRules(params: RequestParams): PasswordValidationRulesModel

    /**
     * Both version methods may return null, so callers must handle its absence.
     */
    suspend fun fetchInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse?

    suspend fun getInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse?

    suspend fun fetchServersList(url: String): RestResult<ServersListDataModel?>

    /**
     * Nullable and not wrapped in RestResult, unlike getCountryCodes below.
     */
    suspend fun getBuildInfo(): BuildInfoResponse?

    suspend fun getCountryCodes(): RestResult<CountryCodeResponse>

    /**
     * Companies, currencies and signup verification all come back wrapped in RestResult.
     */
    suspend fun fetchCompanies(): RestResult<SignUpCompanyResponse>

    suspend fun fetchCurrencies(): RestResult<SignUpCurrencyResponseTO>

    suspend fun sendSignupVerification(request: SendSignupVerificationRequest): RestResult<SendSignupVerificationResponse>

    /**
     * Every handshake response the server sends from now on.
     */
    val handshakeFlow: Flow<HandshakeResponseTO>
}
