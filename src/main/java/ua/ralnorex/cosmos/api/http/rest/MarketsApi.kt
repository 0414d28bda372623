/*
 * Declares suspending Retrofit calls for account, push, referral, onboarding, site-message and
 * deposit endpoints, with the request address passed on each call through @Url instead of being
 * fixed in the annotations. Each call sends a constant platform header plus appVersion and
 * language headers, whose defaults come from BuildConfig and the device locale at call time. Every
 * call except validateReferralCode also sends X-CRM-TOKEN. Responses are decoded by the converter
 * set on the Retrofit instance, and all but getPaymentStayNotification arrive wrapped in
 * BaseResponse. Because each function returns the body type directly, a non-2xx status is thrown
 * as an HttpException rather than returned.
 */
package ua.ralnorex.cosmos.api.http.rest

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ContactInfoResponse

import java.util.Locale

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import ua.ralnorex.cosmos.BuildConfig
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.api.http.data.response.PushConfigResponse
import ua.ralnorex.cosmos.api.http.rsp.FetchPushMessage
import ua.ralnorex.cosmos.ui.equity.data.EquitySnapshotResponse
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.feedback.data.SubmitFeedbackParams
import ua.ralnorex.cosmos.ui.message.model.SiteMessageReadRequest
import ua.ralnorex.cosmos.ui.message.model.SiteMessageReadResponse
import ua.ralnorex.cosmos.ui.message.model.SiteMessageResponse
import ua.ralnorex.cosmos.ui.message.model.SiteMessageUnreadCountResponse
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingAccountData
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingForm
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingKycBonus
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingQuizDefaultAnswerConfiguration
import ua.ralnorex.cosmos.ui.payment.data.CreditCardToken
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodResponse
import ua.ralnorex.cosmos.ui.payment.data.MethodDetailRsp
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodV4
import ua.ralnorex.cosmos.ui.payment.data.PaymentStayNotificationResponse
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.referral.myreferral.MaxRewardResponse
import ua.ralnorex.cosmos.ui.referral.myreferral.ReferralHistoryResponse
import ua.ralnorex.cosmos.ui.referral.myreferral.RewardHistoryResponse
import ua.ralnorex.cosmos.ui.referral.referraldetails.ReferrerConfigurationResponse
import ua.ralnorex.cosmos.ui.referral.referraldetails.ReferrerScrollInfoResponse
import ua.ralnorex.cosmos.ui.referral.referralrankings.MonthlyRankingResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateParams
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeResponse
import ua.gartevan.cosmos.request.subscription.account.VipLevelResponse

/**
 * ============================================================
 * MarketsApi — Retrofit 网络接口定义
 * ============================================================
 *
 * 类型：接口（interface）
 *
 * 作用：
 *   定义 HTTP GET/POST 请求及返回类型。
 *   Retrofit 在运行时自动生成实现类。
 *   请求地址由调用方通过 @Url 传入。
 */
interface MarketsApi {

    /**
     * ============================================================
     * getCustomerInfo — 获取用户基础信息
     * ============================================================
     *
     * 返回：CustomerInfoResponse - 用户基础信息
     */
    @GET
    @Headers("platform: android")
    suspend fun getCustomerInfo(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<CustomerInfoResponse>

    /**
     * ============================================================
     * getVipLevel — 获取 会员等级数据
     * ============================================================
     *
     * 返回：VipLevelResponse - 会员等级数据
     */
    @GET
    @Headers("platform: android")
    suspend fun getVipLevel(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<VipLevelResponse>

    // ===== 推送 =====

    @GET
    @Headers("platform: android")
    suspend fun getPushConfig(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String = BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String = Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<PushConfigResponse>

    /**
     * Takes the same header set as getPushConfig, and its only per-call input is the URL, so any
     * parameters the endpoint needs must already be written into that URL.
     */
    @GET
    @Headers("platform: android")
    suspend fun fetchPushMessage(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String = BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String = Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<FetchPushMessage>

    /**
     * The payload is decoded into List<CreditCardToken>, so the converter expects a JSON array
     * inside the envelope. No query or body is added, so the URL alone decides which tokens come
     * back.
     */
    @GET
    @Headers("platform: android")
    suspend fun getCreditCardTokens(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String = BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String = Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<List<CreditCardToken>>

    @GET
    @Headers("platform: android")
    suspend fun getEquitySnapshot(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("startTime") startTime: Long? = null,
        @Query("endTime") endTime: Long? = null,
    ): BaseResponse<EquitySnapshotResponse>

    /**
     * SubmitFeedbackParams is serialized by the Retrofit converter into the POST body. The
     * response declares Any as its payload, so no typed result is read from it here.
     */
    @Headers("platform: android")
    @POST
    suspend fun submitFeedback(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body params: SubmitFeedbackParams,
    ): BaseResponse<Any>

    /**
     * Reads DepositFeedbackResponse with only the standard headers, so any filtering must be
     * carried in the URL the caller passes.
     */
    @GET
    @Headers("platform: android")
    suspend fun getDepositFeedback(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<DepositFeedbackResponse>

    /**
     * ContactInfoResponse is imported from a different package root than the other response types,
     * but it is decoded the same way inside BaseResponse.
     */
    @GET
    @Headers("platform: android")
    suspend fun getContactInfo(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<ContactInfoResponse>

    // ===== 出金限额 =====

    @GET
    @Headers("platform: android")
    suspend fun getWithdrawalLimit(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("accountCode") accountCode: String,
        @Query("amount") amount: String,
    ): BaseResponse<WithdrawalLimitResponse>

    // ===== 注册详情表单 =====

    @GET
    @Headers("platform: android")
    suspend fun getOnboardingForm(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<OnboardingForm>

    /**
     * This is one of four onboarding reads that take only the URL and the standard headers. Each
     * returns its own entity type, and nothing in this interface orders them relative to one
     * another.
     */
    @GET
    @Headers("platform: android")
    suspend fun getOnboardingKycBonus(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<OnboardingKycBonus>

    /**
     * The language header defaults to Locale.getDefault().language, so a device set to French
     * sends language: fr. Callers can override this by passing the argument explicitly.
     */
    @GET
    @Headers("platform: android")
    suspend fun getOnboardingQuizDefaultAnswerConfiguration(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<OnboardingQuizDefaultAnswerConfiguration>

    /**
     * appVersion defaults to BuildConfig.VERSION_CODE turned into text. For example, version code
     * 57 sends appVersion: 57, not a version name.
     */
    @GET
    @Headers("platform: android")
    suspend fun getOnboardingAccountData(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<OnboardingAccountData>

    /**
     * timeRange is required and is sent in its decimal form, so timeRange = 30 adds ?timeRange=30
     * to the URL. Its allowed values are not checked on the client.
     */
    @GET
    @Headers("platform: android")
    suspend fun getRewardHistory(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("timeRange") timeRange: Int,
    ): BaseResponse<RewardHistoryResponse>

    /**
     * Carries no parameters beyond the headers. The token is passed through as given and is not
     * validated on the client before sending.
     */
    @GET
    @Headers("platform: android")
    suspend fun getMaxReward(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<MaxRewardResponse>

    /**
     * No month or page parameter exists, so any period the caller wants must be carried in the URL
     * itself.
     */
    @GET
    @Headers("platform: android")
    suspend fun getMonthlyRanking(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<MonthlyRankingResponse>

    /**
     * Unlike getRewardHistory, this call takes no timeRange query, so the range returned depends
     * only on the URL requested.
     */
    @GET
    @Headers("platform: android")
    suspend fun getReferralHistory(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<ReferralHistoryResponse>

    /**
     * The header defaults are Kotlin default arguments, evaluated on every invocation rather than
     * once. A locale change made while the app runs therefore shows up in the next request's
     * language header.
     */
    @GET
    @Headers("platform: android")
    suspend fun getReferrerConfiguration(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<ReferrerConfigurationResponse>

    /**
     * The payload is a list of ReferrerScrollInfoResponse rather than a single object, so the
     * envelope's data must be a JSON array for decoding to succeed.
     */
    @GET
    @Headers("platform: android")
    suspend fun getReferrerScrollInfo(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<List<ReferrerScrollInfoResponse>>

    // 校验邀请码（无需登录，不带 X-CRM-TOKEN）
    @Headers("platform: android")
    @POST
    suspend fun validateReferralCode(
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body body: ValidateReferralCodeParams,
    ): BaseResponse<ValidateReferralCodeResponse>

    /**
     * Each map entry becomes one query parameter, and the default empty map adds none. Values are
     * URL-encoded by Retrofit, so mapOf("a" to "b c") appends ?a=b%20c.
     */
    @GET
    @Headers("platform: android")
    suspend fun getFailedPaymentMethods(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @QueryMap queryMap: Map<String, String> = emptyMap(),
    ): BaseResponse<FailedPaymentMethodResponse>

    // ===== 站内信 =====

    @GET
    @Headers("platform: android")
    suspend fun getSiteMessages(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("categoryId") categoryId: Int,
        @Query("readStatus") readStatus: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<SiteMessageResponse>

    /**
     * categoryId is required and non-null, so this call cannot be made without it. It uses the
     * same query name as the categoryId in getSiteMessages.
     */
    @GET
    @Headers("platform: android")
    suspend fun getSiteMessageUnreadCount(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("categoryId") categoryId: Int,
    ): BaseResponse<SiteMessageUnreadCountResponse>

    /**
     * Marking messages read is a POST whose SiteMessageReadRequest body is serialized by the
     * configured converter. The result is typed as SiteMessageReadResponse inside the envelope.
     */
    @Headers("platform: android")
    @POST
    suspend fun markSiteMessageRead(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body body: SiteMessageReadRequest,
    ): BaseResponse<SiteMessageReadResponse>

    // ===== 入金通道（V4）=====

    @GET
    @Headers("platform: android")
    suspend fun getPaymentMethods(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<List<PaymentMethodV4>>

    // ===== 支付通道方法详情 =====

    @GET
    @Headers("platform: android")
    suspend fun getMethodDetail(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
    ): BaseResponse<MethodDetailRsp>

    // ===== 入金未完提醒 =====
    @GET
    @Headers("platform: android")
    suspend fun getPaymentStayNotification(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Query("businessType") businessType: Long = 20020,
        @Query("amount") amount: String? = null,
        @Query("currency") currency: String? = null,
        @Query("paymentMethodName") paymentMethodName: String? = null,
        @Query("isFirstDeposit") isFirstDeposit: Boolean? = null,
    ): PaymentStayNotificationResponse

    /**
     * Posts RequestDepositCallParam2 as the body. Unlike getPaymentStayNotification just above, it
     * wraps its result in BaseResponse, so callers must unwrap the envelope.
     */
    @POST
    @Headers("platform: android")
    suspend fun requestDepositCall(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body body: RequestDepositCallParam2,
    ): BaseResponse<RequestDepositCallResponse2>

    /**
     * ActivateParams is serialized into the POST body, and like submitFeedback it declares Any as
     * the payload type. If the server replies with an empty body, Retrofit's suspend adapter
     * throws, because the declared return type is non-null.
     */
    @Headers("platform: android")
    @POST
    suspend fun activate(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body body: ActivateParams,
    ): BaseResponse<Any>

    /**
     * The RequestBody is passed through without conversion, so its content type and bytes are
     * exactly what the caller built. It can therefore carry any payload the caller encodes itself.
     */
    @Headers("platform: android")
    @POST
    suspend fun submitRequestBody(
        @Header("X-CRM-TOKEN") token: String = "",
        @Header("appVersion") appVersion: String =
            BuildConfig.VERSION_CODE.toString(),
        @Header("language") language: String =
            Locale.getDefault().language,
        @Url url: String,
        @Body body: RequestBody,
    ): BaseResponse<Any>
}
