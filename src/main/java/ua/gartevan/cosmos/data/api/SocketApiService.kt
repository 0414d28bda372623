/*
 * Declares the request calls of an API service as a single interface. Every member except
 * disconnect and the Flow factories (subscribeInstruments, streamRequest, observeRequest,
 * getInstrumentDataStream) is a suspend function that yields one result. Results come in four
 * shapes: a nullable typed response, a non-null typed response, a RestResult wrapper, or untyped
 * Any? that callers must check and cast. Several pairs of members share their parameter types, and
 * sometimes their result types too, so a member's signature alone may not identify the request it
 * sends.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputResponse
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse
import com.fenvetro.dxmarket.api.commission.CommissionsResponseTO
import com.fenvetro.dxmobile.markets.api.documents.DocumentStatusResponseTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import kotlinx.coroutines.flow.Flow
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse
import com.fenvetro.mobtr.api.struct.MapTO
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlModel
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoResponse
import ua.ralnorex.cosmos.request.countrycode.CountryCodeResponse
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedV3ResponseItem
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.ralnorex.cosmos.request.EditFundTransferParams
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.ralnorex.cosmos.request.bonus.approval.BonusApprovalParams
import ua.ralnorex.cosmos.request.createaccount.CreateAccountParams
import ua.ralnorex.cosmos.request.order.ClientSignatureParams
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallParams
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodParams
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ForgetPasswordVerificationParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationRequest
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams
import ua.gartevan.cosmos.request.http.rest.trustpilot.TrustpilotRatingRequestParams
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

/**
 * No member has a default body, so each implementation must supply all of them, and a function
 * added here must be added to every implementation.
 */
interface SocketApiService {

    /**
     * The result type is non-null, so the call must either return an AccountsResponseTO or throw.
     */
    suspend fun requestAccountData(params: RequestParams): AccountsResponseTO
    /**
     * Returns Any?, so callers get no typed response; getTaskCenterList takes the same Boolean and
     * declares TaskCenterResponse? instead.
     */
    suspend fun requestBeginnerMode(forBeginner: Boolean): Any?
    suspend fun changePassword(params: ChangePasswordParams): ChangePasswordResponseTO
    /**
     * The add and revoke calls take separate parameter types, and both return untyped Any?.
     */
    suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams): Any?
    suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams): Any?

    suspend fun editFundTransfer(params: EditFundTransferParams): AccountsFundsTransferResponse?
    suspend fun setActivityVisibility(showOtherTask: Boolean, showActivity: Boolean): Any?
    suspend fun sendSignupVerification(params: SendSignupVerificationRequest): Any?
    suspend fun verifyPasswordReset(params: ForgetPasswordVerificationParams): Any?
    suspend fun fetchSmsProvider(params: GetSmsProviderParams): GetSmsProviderResponse?
    suspend fun recoverPassword(params: ForgetPasswordInputParams): RestResult<ForgetPasswordInputResponse>
    /**
     * Takes only a type string and may return null, which callers must handle; getMyRewardsList
     * has the same signature.
     */
    suspend fun fetchContentByType(type: String): MyRewardsListResponse?
    suspend fun fetchRecommendedList(params: RecommendedParams): Any?
    suspend fun fetchCategoriesRanking(params: CategoriesRankingParams): CategoriesRankingResponse?
    suspend fun fetchTransactionStatus(params: RequestTransactionStatusCallParams): Any?
    suspend fun fetchRecommended(params: RecommendedParams): RecommendedResponse?
    fun subscribeInstruments(params: InstrumentsSubscriptionParams): Flow<Any?>
    /**
     * Unlike subscribeInstruments, this is a one-shot suspend call with a non-null result, so it
     * either returns a TradingInstrumentsResponse or throws.
     */
    suspend fun unsubscribeInstruments(params: InstrumentsSubscriptionParams): TradingInstrumentsResponse
    /**
     * sendRequest, executeRequest and sendRequestWithRetry all take RequestParams and return Any?,
     * so their signatures alone do not tell them apart.
     */
    suspend fun sendRequest(params: RequestParams): Any?
    fun streamRequest(params: RequestParams): Flow<AccountsResponseTO>
    /**
     * Like streamRequest, this is not a suspend function and only hands back a Flow; the signature
     * does not say whether values are produced before collection starts.
     */
    fun observeRequest(params: RequestParams): Flow<UserInfoResponse>
    suspend fun executeRequest(params: RequestParams): Any?
    suspend fun sendRequestWithRetry(params: RequestParams): Any?

    suspend fun fetchLimits(): MapTO?
    suspend fun fetchConfig(): Any?
    suspend fun fetchServerTime(): Long?
    suspend fun fetchTrustpilotRating(params: TrustpilotRatingRequestParams): Any?
    suspend fun fetchCommission(params: CommissionRequestParams): CommissionsResponseTO
    /**
     * fetchConfig, fetchSettings and fetchSession take no input and return untyped Any?.
     */
    suspend fun fetchSettings(): Any?
    suspend fun oneClickTrading(params: OneClickTradingRequestParams): OneClickTradingResponseModel?
    suspend fun fetchSession(): Any?
    suspend fun fetchAssetInfo(params: AssetInfoRequestParams): RestResult<Map<String, String>>
    /**
     * sendRestRequest and sendRestRequestAtPath take the same path and RestRequestParams; the
     * first returns Any? and the second a non-null Boolean, matching the shapes of
     * fetchStringRestCall and fetchBooleanRestCall below.
     */
    suspend fun sendRestRequest(path: String, params: RestRequestParams): Any?
    suspend fun sendRestRequestAtPath(path: String, params: RestRequestParams): Boolean
    /**
     * The BonusApprovalResponse result is non-null, so the call must return a response or throw.
     */
    suspend fun approveBonus(params: BonusApprovalParams): BonusApprovalResponse
    suspend fun fetchUserProfile(): Any?
    suspend fun sendClientSignature(params: ClientSignatureParams): Any?
    suspend fun fetchStatus(): DocumentStatusResponseTO
    /**
     * Payment data is requested with the generic RequestParams, the same input type as
     * getWithdrawalUrl and fetchPasswordValidationRules.
     */
    suspend fun fetchPaymentData(params: RequestParams): Any?
    suspend fun fetchAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse?
    suspend fun createAccount(params: CreateAccountParams): CreateTradingAccountResponse
    /**
     * The only member that neither suspends nor returns a Flow, so it can be called outside a
     * coroutine.
     */
    fun disconnect()

    // The requests SocketApiServiceImpl sends, each with the response its executor gives.
    suspend fun getRecommended(params: RecommendedParams): RecommendedResponse?
    suspend fun getRecommendedV3(params: RecommendedParams): List<RecommendedV3ResponseItem>?
    suspend fun getMyRewardsList(type: String): MyRewardsListResponse?
    suspend fun getAccountBonusTask(showOtherTask: Boolean, showActivity: Boolean): AccountBonusTaskResponse?
    suspend fun getTaskHistory(): TaskHistoryResponse?
    suspend fun getGuestUserGuide(): GuestUserGuideResponse?
    suspend fun fetchBuildInfo(): BuildInfoResponse?
    suspend fun getTaskCenterList(forBeginner: Boolean): TaskCenterResponse?
    suspend fun fetchLanguages(): List<String>
    /**
     * Takes no input; callers must handle a null FeedbackResponse.
     */
    suspend fun getFeedback(): FeedbackResponse?
    suspend fun getCategoriesRanking(params: CategoriesRankingParams): CategoriesRankingResponse?
    suspend fun updateOrRequestOneClickStatus(params: OneClickTradingRequestParams): OneClickTradingResponseModel?
    fun getInstrumentDataStream(params: InstrumentsSubscriptionParams): Flow<MutableList<*>>
    /**
     * Returns a non-null model, unlike the nullable MapTO? that getWithdrawalMinLimits returns
     * from the same kind of input.
     */
    suspend fun fetchPasswordValidationRules(params: RequestParams): PasswordValidationRulesModel
    suspend fun getWithdrawalUrl(params: RequestParams): WithdrawalUrlModel
    /**
     * Has the same MapTO? result type as fetchLimits, but this call takes RequestParams.
     */
    suspend fun getWithdrawalMinLimits(params: RequestParams): MapTO?
    suspend fun fetchStringRestCall(path: String, params: RestRequestParams): String
    /**
     * Same parameter and result types as fetchSmsProvider above.
     */
    suspend fun getSmsProvider(params: GetSmsProviderParams): GetSmsProviderResponse?
    suspend fun fetchBooleanRestCall(path: String, params: RestRequestParams): Boolean
    /**
     * Wraps its result in RestResult, like recoverPassword and fetchAssetInfo, so failures can
     * come back as RestResult.error values instead of null.
     */
    suspend fun fetchCountryCodes(): RestResult<CountryCodeResponse>
    /**
     * Same parameter and result types as fetchAppVersion.
     */
    suspend fun fetchInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse?
}
