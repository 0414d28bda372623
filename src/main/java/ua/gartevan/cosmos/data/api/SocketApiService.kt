package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import kotlinx.coroutines.flow.Flow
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
 * Every call returns an untyped Any? result, so callers must inspect or cast it.
 */
interface SocketApiService {

    suspend fun requestAccountData(params: RequestParams): Any?
    suspend fun requestBeginnerMode(forBeginner: Boolean): Any?
    suspend fun changePassword(params: ChangePasswordParams): Any?
    suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams): Any?
    suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams): Any?

    suspend fun editFundTransfer(params: EditFundTransferParams): Any?
    suspend fun setActivityVisibility(showOtherTask: Boolean, showActivity: Boolean): Any?
    suspend fun sendSignupVerification(params: SendSignupVerificationRequest): Any?
    suspend fun verifyPasswordReset(params: ForgetPasswordVerificationParams): Any?
    suspend fun fetchSmsProvider(params: GetSmsProviderParams): Any?
    suspend fun recoverPassword(params: ForgetPasswordInputParams): Any?
    suspend fun fetchContentByType(type: String): Any?
    suspend fun fetchRecommendedList(params: RecommendedParams): Any?
    suspend fun fetchCategoriesRanking(params: CategoriesRankingParams): Any?
    suspend fun fetchTransactionStatus(params: RequestTransactionStatusCallParams): Any?
    suspend fun fetchRecommended(params: RecommendedParams): Any?
    fun subscribeInstruments(params: InstrumentsSubscriptionParams): Flow<Any?>
    /**
     * Suspending single-result call, while subscribeInstruments returns a Flow.
     */
    suspend fun unsubscribeInstruments(params: InstrumentsSubscriptionParams): Any?
    suspend fun sendRequest(params: RequestParams): Any?
    fun streamRequest(params: RequestParams): Flow<Any?>
    /**
     * Returns a Flow, whereas executeRequest and sendRequest each return a single result.
     */
    fun observeRequest(params: RequestParams): Flow<Any?>
    suspend fun executeRequest(params: RequestParams): Any?
    suspend fun sendRequestWithRetry(params: RequestParams): Any?

    suspend fun fetchLimits(): Any?
    suspend fun fetchConfig(): Any?
    suspend fun fetchServerTime(): Any?
    suspend fun fetchTrustpilotRating(params: TrustpilotRatingRequestParams): Any?
    suspend fun fetchCommission(params: CommissionRequestParams): Any?
    suspend fun fetchSettings(): Any?
    suspend fun oneClickTrading(params: OneClickTradingRequestParams): Any?
    suspend fun fetchSession(): Any?
    suspend fun fetchAssetInfo(params: AssetInfoRequestParams): Any?
    suspend fun sendRestRequest(path: String, params: RestRequestParams): Any?
    suspend fun sendRestRequestAtPath(path: String, params: RestRequestParams): Any?
    suspend fun approveBonus(params: BonusApprovalParams): Any?
    suspend fun fetchUserProfile(): Any?
    suspend fun sendClientSignature(params: ClientSignatureParams): Any?
    suspend fun fetchStatus(): Any?
    suspend fun fetchPaymentData(params: RequestParams): Any?
    suspend fun fetchAppVersion(params: InsideAppVersionRequestParams): Any?
    suspend fun createAccount(params: CreateAccountParams): Any?
    fun disconnect()
}
