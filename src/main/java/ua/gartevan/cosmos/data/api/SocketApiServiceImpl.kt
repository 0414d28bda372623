/*
 * Acts as a facade in which every service call builds a new request executor bound to the
 * application, runs it once and hands back either its whole result, one field of it, or a fallback
 * value when its data is null. Suspend methods cover one-shot requests, while the three
 * non-suspend ones return Flows from subscription executors. Calls that need no caller input build
 * a RequestParams around this service, which is itself a RestResponseHandler. No executor is
 * stored, so calls share no state apart from the application passed to the constructor.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO
import com.fenvetro.dxmobile.cosmos.rest.model.PasswordValidationRulesModel
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.InsideAppVersionRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto.InAppVersionResponse

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ua.ralnorex.cosmos.request.EditFundTransferExecutor
import ua.ralnorex.cosmos.request.EditFundTransferParams
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.ralnorex.cosmos.request.base.boolean_.RestBooleanRequestExecutor
import ua.ralnorex.cosmos.request.base.string.RestStringRequestExecutor
import ua.ralnorex.cosmos.request.bonus.approval.BonusApprovalActionExecutor
import ua.ralnorex.cosmos.request.bonus.approval.BonusApprovalParams
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoRequestExecutor
import ua.ralnorex.cosmos.request.buildinfo.BuildInfoResponse
import ua.ralnorex.cosmos.request.countrycode.CountryCodesRequestExecutor
import ua.ralnorex.cosmos.request.createaccount.CreateAccountActionExecutor
import ua.ralnorex.cosmos.request.createaccount.CreateAccountParams
import ua.ralnorex.cosmos.request.language.LanguagesRequestExecutor
import ua.ralnorex.cosmos.request.order.ClientSignatureActionExecutor
import ua.ralnorex.cosmos.request.order.ClientSignatureParams
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordActionExecutor
import ua.ralnorex.cosmos.request.settings.password.ChangePasswordParams
import ua.ralnorex.cosmos.ui.account.feedback.request.FeedbackRequestExecutor
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingExecutor
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingParams
import ua.ralnorex.cosmos.ui.search.data.CategoriesRankingResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedExecutor
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.ralnorex.cosmos.ui.search.data.RecommendedResponse
import ua.ralnorex.cosmos.ui.search.data.RecommendedV3Executor
import ua.ralnorex.cosmos.ui.task.request.AccountBonusTaskParam
import ua.ralnorex.cosmos.ui.task.request.AccountBonusTaskRequestExecutor
import ua.ralnorex.cosmos.ui.task.request.GuestUserGuideRequestExecutor
import ua.ralnorex.cosmos.ui.task.request.MyRewardsListParams
import ua.ralnorex.cosmos.ui.task.request.MyRewardsListRequestExecutor
import ua.ralnorex.cosmos.ui.task.request.TaskCenterParams
import ua.ralnorex.cosmos.ui.task.request.TaskCenterRequestExecutor
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryExecutor
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputActionExecutor
import ua.ralnorex.cosmos.unauthorized.ui.recover.request.ForgetPasswordInputParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ForgetPasswordVerificationParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ForgetPasswordVerifyCodeActionExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.GetSmsProviderResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.SendSignupVerificationRequest
import ua.gartevan.cosmos.data.managers.RestResponseHandler
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.fetch.bonus.FetchBonusesProgressExecutor
import ua.gartevan.cosmos.request.fetch.category.CategoriesRequestParams
import ua.gartevan.cosmos.request.fetch.category.FetchCategoriesExecutor
import ua.gartevan.cosmos.request.fetch.commission.CommissionRequestParams
import ua.gartevan.cosmos.request.fetch.commission.GetTradeCommissionExecutor
import ua.gartevan.cosmos.request.fetch.withdrawal.GetWithdrawalMinLimitsExecutor
import ua.gartevan.cosmos.request.http.rest.trustpilot.TrustpilotRatingRequestParams
import ua.gartevan.cosmos.request.http.rest.trustpilot.TrustpilotRatingRestExecutor
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestExecutor
import ua.gartevan.cosmos.request.rest.asset_info.AssetInfoRequestParams
import ua.gartevan.cosmos.request.rest.localization.LocalizationsRequestExecutor
import ua.gartevan.cosmos.request.rest.localization.LocalizationsSyncParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestExecutor
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingRequestParams
import ua.gartevan.cosmos.request.rest.one_click_trading.OneClickTradingResponseModel
import ua.gartevan.cosmos.request.rest.password.validation.PasswordValidationRulesExecutor
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlExecutor
import ua.gartevan.cosmos.request.rest.withdrawal.WithdrawalUrlModel
import ua.gartevan.cosmos.request.subscription.account.AccountSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsActionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.userdata.UserDataSubscriptionExecutor

/**
 * The opt-in marker carries over to callers, which must opt in to experimental coroutine APIs
 * before they can use this class.
 */
@ExperimentalCoroutinesApi
abstract class SocketApiServiceImpl(
    private val application: CosmosApplication
) : RestResponseHandler(), SocketApiService {

    /**
     * Only the data part of the executor's result is returned, so a caller cannot tell an empty
     * reply from a failed call; both arrive as null.
     */
    override suspend fun getRecommended(
        params: RecommendedParams
    ): RecommendedResponse? = RecommendedExecutor(application)
        .execute(params)
        .data

    /**
     * Takes the same params as getRecommended, but the return type is whatever data type the V3
     * executor yields, since it is inferred here.
     */
    override suspend fun getRecommendedV3(
        params: RecommendedParams
    ) = RecommendedV3Executor(application)
        .execute(params)
        .data

    /**
     * The type string goes straight into the params together with this service; no check is done
     * on it here.
     */
    override suspend fun getMyRewardsList(type: String): MyRewardsListResponse? =
        MyRewardsListRequestExecutor(application)
            .execute(MyRewardsListParams(type, this))
            .data

    /**
     * The two flags are passed into the params in this order, followed by this service.
     */
    override suspend fun getAccountBonusTask(showOtherTask: Boolean, showActivity: Boolean): AccountBonusTaskResponse? =
        AccountBonusTaskRequestExecutor(application)
            .execute(AccountBonusTaskParam(showOtherTask, showActivity, this))
            .data

    /**
     * Needs no input, so a bare RequestParams wrapping this service is enough.
     */
    override suspend fun getTaskHistory(): TaskHistoryResponse? =
        TaskHistoryExecutor(application).execute(RequestParams(this)).data

    override suspend fun getGuestUserGuide(): GuestUserGuideResponse? =
        GuestUserGuideRequestExecutor(application).execute(RequestParams(this)).data

    override suspend fun fetchBuildInfo(): BuildInfoResponse? =
        BuildInfoRequestExecutor(application).execute(RequestParams(this)).data

    /**
     * The beginner flag is the only input that changes the request.
     */
    override suspend fun getTaskCenterList(forBeginner: Boolean): TaskCenterResponse? =
        TaskCenterRequestExecutor(application).execute(TaskCenterParams(forBeginner, this)).data

    /**
     * Falls back to an empty list when the data is null, so callers can iterate without a null
     * check.
     */
    override suspend fun fetchLanguages() =
        LanguagesRequestExecutor(application).execute(RequestParams(this)).data ?: emptyList()

    /**
     * Returns the executor's whole result, not just its data, leaving callers to inspect the
     * outcome of the action.
     */
    override suspend fun changePassword(params: ChangePasswordParams) =
        ChangePasswordActionExecutor(application).execute(params)

    /**
     * Like the other action calls, the caller's params go through unchanged and the full result
     * comes back.
     */
    override suspend fun fetchTrustpilotRating(params: TrustpilotRatingRequestParams) =
        TrustpilotRatingRestExecutor(application).execute(params)

    /**
     * The full result is returned so callers can see how the transfer edit went.
     */
    override suspend fun editFundTransfer(params: EditFundTransferParams) =
        EditFundTransferExecutor(application).execute(params)

    override suspend fun getFeedback(): FeedbackResponse? =
        FeedbackRequestExecutor(application).execute(RequestParams(this)).data

    /**
     * Returns the executor's whole result for the approval action.
     */
    override suspend fun approveBonus(params: BonusApprovalParams) =
        BonusApprovalActionExecutor(application).execute(params)

    override suspend fun getCategoriesRanking(params: CategoriesRankingParams): CategoriesRankingResponse? =
        CategoriesRankingExecutor(application).execute(params).data

    /**
     * Not an override, so it can only be reached through this class and not through
     * SocketApiService. Only the treePathList field of the result is returned.
     */
    suspend fun fetchCategoriesTree(params: CategoriesRequestParams) =
        FetchCategoriesExecutor(application).execute(params).treePathList

    /**
     * Whatever the params hold, this always runs the bonuses-progress executor.
     */
    override suspend fun sendRequest(params: RequestParams) =
        FetchBonusesProgressExecutor(application).execute(params)

    /**
     * Each call builds its own account subscription executor and returns its Flow of account
     * responses.
     */
    override fun streamRequest(params: RequestParams): Flow<AccountsResponseTO> =
        AccountSubscriptionExecutor(application).subscribe(params)

    /**
     * Works like streamRequest but subscribes to user data, with the element type left to the
     * executor.
     */
    override fun observeRequest(params: RequestParams) =
        UserDataSubscriptionExecutor(application).subscribe(params)

    /**
     * One call both updates and queries the one-click status; which one happens depends on the
     * params, and null is returned when there is no data.
     */
    override suspend fun updateOrRequestOneClickStatus(params: OneClickTradingRequestParams): OneClickTradingResponseModel? =
        OneClickTradingRequestExecutor(application).execute(params).data

    /**
     * Each emission is cast to MutableList<*>, so any emission that is not a list throws
     * ClassCastException in the collector.
     */
    override fun getInstrumentDataStream(params: InstrumentsSubscriptionParams): Flow<MutableList<*>> =
        InstrumentsSubscriptionExecutor(application).subscribe(params)
            .map { it as MutableList<*> }

    override suspend fun createAccount(params: CreateAccountParams) =
        CreateAccountActionExecutor(application).execute(params)

    override suspend fun recoverPassword(params: ForgetPasswordInputParams) =
        ForgetPasswordInputActionExecutor(application).execute(params)

    /**
     * Uses the same params type as the instrument subscription but runs the action executor,
     * returning its full result.
     */
    override suspend fun unsubscribeInstruments(params: InstrumentsSubscriptionParams) =
        InstrumentsActionExecutor(application).execute(params)

    override suspend fun sendSignupVerification(params: SendSignupVerificationRequest) =
        SendSignupVerificationExecutor(application).execute(params)

    override suspend fun fetchAssetInfo(params: AssetInfoRequestParams) =
        AssetInfoRequestExecutor(application).execute(params)

    /**
     * The parameter is named callParams, unlike the rest of the class, and is passed through
     * unchanged.
     */
    override suspend fun fetchCommission(
        callParams: CommissionRequestParams
    ) =
        GetTradeCommissionExecutor(application).execute(callParams)

    /**
     * Second step of password recovery after recoverPassword; returns the full result of the code
     * check.
     */
    override suspend fun verifyPasswordReset(params: ForgetPasswordVerificationParams) =
        ForgetPasswordVerifyCodeActionExecutor(application).execute(params)

    /**
     * When the data is null, a default-constructed model is returned, so callers always get a
     * non-null rules object.
     */
    override suspend fun fetchPasswordValidationRules(params: RequestParams): PasswordValidationRulesModel =
        PasswordValidationRulesExecutor(application).execute(params).data ?: PasswordValidationRulesModel()

    /**
     * Same fallback pattern as fetchPasswordValidationRules, so the result is never null.
     */
    override suspend fun getWithdrawalUrl(params: RequestParams): WithdrawalUrlModel =
        WithdrawalUrlExecutor(application).execute(params).data ?: WithdrawalUrlModel()

    /**
     * Returns only the withdrawalMinLimits field of the executor result.
     */
    override suspend fun getWithdrawalMinLimits(params: RequestParams) =
        GetWithdrawalMinLimitsExecutor(application).execute(params).withdrawalMinLimits

    /**
     * The path is given to the executor's constructor, not to the params. Null data becomes an
     * empty string, so empty content and a missing reply look the same.
     */
    override suspend fun fetchStringRestCall(path: String, params: RestRequestParams): String =
        RestStringRequestExecutor(application, path).execute(params).data ?: ""

    /**
     * Returns the provider data, or null when the reply has none.
     */
    override suspend fun getSmsProvider(params: GetSmsProviderParams): GetSmsProviderResponse? =
        GetSmsProviderExecutor(application).execute(params).data

    /**
     * Null data becomes false, so a missing reply cannot be told apart from a real false answer.
     */
    override suspend fun fetchBooleanRestCall(path: String, params: RestRequestParams): Boolean =
        RestBooleanRequestExecutor(application, path).execute(params).data ?: false

    /**
     * Unlike fetchLanguages, this returns the whole executor result and not its data.
     */
    override suspend fun fetchCountryCodes() =
        CountryCodesRequestExecutor(application).execute(RequestParams(this))

    /**
     * Not an override, so it is only reachable through this class. Returns the map of localization
     * data, or null when there is none.
     */
    suspend fun syncLocalizations(params: LocalizationsSyncParams): HashMap<String, String>? =
        LocalizationsRequestExecutor(application).execute(params).data

    /**
     * Returns the in-app version data, or null when the reply has none.
     */
    override suspend fun fetchInsideAppVersion(params: InsideAppVersionRequestParams): InAppVersionResponse? =
        InsideAppVersionRequestExecutor(application).execute(params).data

    /**
     * The full action result is returned for the signature request.
     */
    override suspend fun sendClientSignature(params: ClientSignatureParams) =
        ClientSignatureActionExecutor(application).execute(params)

    // Asks the pending bonuses list to refresh itself.
    override fun disconnect() {
        // The pending-bonuses instance is looked up through the application's registry on each
        // call, not kept in a field.
        PendingBonusesLO.getInstance(application.registry).requestUpdate()
    }
}
