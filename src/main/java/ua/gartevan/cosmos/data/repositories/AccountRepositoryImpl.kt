/*
 * Implements AccountRepository mostly by delegating to TransportApiService and to request
 * executors built from the application. It also derives verification flags from customer info
 * stored in preferences as JSON. customerInfo parses that JSON on each read. fetchAccounts
 * refreshes it through customerUserExecutor when nothing is stored or the RedisStore flag
 * "customer_user_info_cache" is not set, and it sets that flag before sending the request. Most
 * suspend flag checks read the stored info first and call fetchAccounts only when that gives null.
 * fetchAccountData and updateAccountType turn callback and REST results into FreeFormApiResponse
 * and ActivateResponse.
 */
package ua.gartevan.cosmos.data.repositories

import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.cosmos.util.RedisStore
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.model.LiveObject
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.request.EditFundTransferParams
import ua.ralnorex.cosmos.request.createaccount.CreateAccountParams
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallParams
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.ActivityBaseInfoCall
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateParams
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalAddPaymentMethodParams
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalPaymentMethodExecutor
import ua.ralnorex.cosmos.ui.withdraw.manage.data.WithdrawalRevokePaymentMethodParams
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ActivityActivateExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.request.subscription.account.AccountConfigurationsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.account.AccountSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsActionExecutor
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsSubscriptionExecutor
import ua.gartevan.cosmos.request.subscription.account.AccountDetailsSubscriptionParams
import ua.gartevan.cosmos.request.subscription.account.ExchangeRate
import ua.gartevan.cosmos.request.subscription.account.ExchangeRateExecutor
import ua.gartevan.cosmos.request.subscription.account.ExchangeRateParams

@StabilityInferred(parameters = 0)
class AccountRepositoryImpl(
    private val apiService: TransportApiService,
    private val app: CosmosApplication,
    private val prefs: SharedPreferencesManager,
    private val customerUserExecutor: CustomerUserExecutor,
    private val activityActivateExecutor: ActivityActivateExecutor,
) : AccountRepository {

    /**
     * These executors are built once per repository instance and reused on every call, unlike
     * accountsFlow and fetchAccountInfo, which build a new executor each time.
     */
    private val exchangeRateExecutor = ExchangeRateExecutor(app)
    private val accountDetailsSubscriptionExecutor = AccountDetailsSubscriptionExecutor(app)
    private val accountDetailsActionExecutor = AccountDetailsActionExecutor(app)
    private val accountConfigurationsSubscriptionExecutor =
        AccountConfigurationsSubscriptionExecutor(app)


    /**
     * Runs reloadAccounts on the IO dispatcher. fetchAccounts calls this with true whenever
     * freshly fetched customer info differs from the stored JSON.
     */
    suspend fun fetchUserData(force: Boolean) = withContext(Dispatchers.IO) {
        apiService.reloadAccounts(force)
    }

    override suspend fun getAccountBonusTask(
        showOtherTask: Boolean,
        showActivity: Boolean
    ) = apiService.getAccountBonusTask(showOtherTask, showActivity)

    override suspend fun revokePaymentMethod(params: WithdrawalRevokePaymentMethodParams) =
        apiService.revokePaymentMethod(params)

    override suspend fun fetchAccountList() = apiService.syncAccounts()

    /**
     * A getter with no caching here, so each read calls loadAccounts again.
     */
    override val accounts: AccountsResponseTO
        get() = apiService.loadAccounts()

    override suspend fun editFundTransfer(params: EditFundTransferParams) =
        apiService.editFundTransfer(params)

    override val userInfo: UserInfoResponse
        get() = apiService.getUserInfo()

    override fun observeAccounts(params: RequestParams) = apiService.observeAccounts()

    override val account: AccountTO?
        get() = apiService.currentAccount

    /**
     * Suspends until the listener's dataChanged fires once for a FreeFormAction that posts an
     * empty JSON object ("{}") to the activityBaseInfoCall path.
     */
    override suspend fun fetchAccountData(): FreeFormApiResponse<ActivityBaseInfoCall> =
        suspendCancellableCoroutine { cb ->
            FreeFormAction(
                AndroidActionData(app.applicationContext, FifoUIEventPerformer()),
                object : SimpleLiveObjectListener() {

                    override fun dataChanged(liveObject: LiveObject) {
                        try {
                            // The cast to FreeFormResponse and the Gson parse both throw inside
                            // the try, so a wrong result type or bad body resumes the caller with
                            // an exception instead of a value.
                            val response = liveObject.current as FreeFormResponse
                            val entity = GsonUtils.fromJson(
                                response.body, ActivityBaseInfoCall::class.java
                            )
                            // The ApiError is built on every response, even a successful one. When
                            // errorTO is null, all its fields are null.
                            val error = ApiError(
                                errorCode = response.errorTO?.errorCode,
                                errorCodeNum = response.errorTO?.errorCodeNum,
                                errorMessage = response.errorTO?.message,
                                errorTO = response.errorTO
                            )

                            val freeForm = FreeFormApiResponse(entity, error)
                            cb.resume(freeForm)
                        } catch (ex: Exception) {
                            // The caught exception becomes the cause of a new Throwable, so
                            // callers see it only through that Throwable's cause.
                            cb.resumeWithException(Throwable(ex))
                        }

                    }
                }
            ).setBody(JSONObject().toString())
                .setRequestPath("/dxmobile/activityBaseInfoCall")
                .execute()
        }

    /**
     * Reads only stored info and never goes to the network. It gives false when nothing is stored
     * or isPORVerified is false.
     */
    override val isAccountLoaded: Boolean
        get() {
            val customerData = customerInfo
            return customerData?.isPORVerified ?: false
        }

    override suspend fun refreshAccount(): Boolean {
        val customerData = customerInfo
        // Stored info is used first. Only when it or its flag is null does fetchAccounts run, and
        // a null from that also gives false.
        return customerData?.isPOIPending ?: fetchAccounts()?.isPOIPending ?: false
    }

    override val isTradingEnabled: Boolean
        get() {
            // With ftdAfterKyc set, the result is false whatever the POI flags say. Otherwise any
            // one of the four POI flags is enough: ftdAfterKyc false and isPOIReject true gives
            // true.
            val user = customerInfo ?: return false
            return if (user.ftdAfterKyc) false
            else user.isNoPOI || user.isPOIPending || user.isPOIReject || user.isPOIVerified
        }

    override suspend fun loadAccountSettings(): Boolean {
        // Same fallback order as refreshAccount, but for isPOIRejectForever.
        return customerInfo?.isPOIRejectForever
            ?: fetchAccounts()?.isPOIRejectForever
            ?: false
    }

    override suspend fun requestTransactionStatus(params: RequestTransactionStatusCallParams) =
        apiService.fetchTransactionStatus(params)

    override suspend fun requestExchangeRate(params: ExchangeRateParams) =
        exchangeRateExecutor.execute(params).let {
            // Rates are keyed by currencyPair, so a repeated pair keeps the last entry. A response
            // without data gives an empty map rather than null.
            val result = HashMap<String, ExchangeRate>()
            if (it.hasData()) {
                it.data?.rateList?.forEach { result[it.currencyPair] = it }
            }
            result
        }

    override suspend fun requestAccountDetails(params: AccountDetailsSubscriptionParams) =
        accountDetailsActionExecutor.execute(params)

    override fun clearAccountData() {
        // Only schedules a sync. Nothing is removed from prefs here, so customerInfo still returns
        // the stored data.
        apiService.scheduleSync()
    }

    override suspend fun createAccount(params: CreateAccountParams) =
        apiService.createAccount(params)

    override fun observeAccountUpdates(params: RequestParams) =
        accountConfigurationsSubscriptionExecutor.subscribe(params)

    override suspend fun fetchAccounts(): CustomerInfoResponse? {
        // Reuse the stored customer info while the cache flag is still set
        if (TextUtils.isEmpty(prefs.getCustomerInfo())
            || !RedisStore.getBool("customer_user_info_cache")
        ) {
            // The flag is set before the request. Later calls while it stays set skip the network
            // and return stored info, even when this request fails or returns a non-200 code.
            RedisStore.putBool("customer_user_info_cache", true, 20)
            val data = customerUserExecutor.execute(RequestParams(this))
            if (data is HttpRestResponse.SUCCESS) {
                // A SUCCESS response is assumed to carry a BaseResponse, and any other type makes
                // this cast throw.
                val response = data.response as BaseResponse<*>
                // Only a "200" code updates the stored info. Any other code, or a non-SUCCESS
                // response, falls through to customerInfo below.
                if (response.code == "200") {

                    // The data is serialized again so it can be compared as a string with the
                    // stored JSON. The comparison is plain string equality, so any difference in
                    // serialized text counts as a change.
                    val jsonString = GsonUtils.toJson(response.data)

                    // This check also triggers when nothing was stored yet, because the empty
                    // stored value never equals the new JSON.
                    if (prefs.getCustomerInfo() != jsonString) {
                        fetchUserData(true)
                    }

                    prefs.setCustomerInfo(jsonString)
                    // The fresh object is returned directly, not parsed again from the JSON just
                    // saved.
                    return (data.response as BaseResponse<*>).data as CustomerInfoResponse?
                }
            }
        }
        // Reached when the cache is used or the request did not succeed with "200"; gives null
        // when prefs hold nothing.
        return customerInfo
    }

    override fun observeAccountDetails(params: AccountDetailsSubscriptionParams) =
        accountDetailsSubscriptionExecutor.subscribe(params)

    override suspend fun fetchBonusInfo(): Boolean {
        // A verified stored user answers without any request. Otherwise fetchAccounts runs even
        // when stored info exists, which differs from the other flag checks.
        return if (isAccountActive) {
            true
        } else {
            fetchAccounts()?.isPOIVerified ?: false
        }
    }

    override suspend fun fetchPaymentMethods(): Boolean {
        // Follows the stored-first fallback, here for isPOIReject.
        return customerInfo?.isPOIReject ?: fetchAccounts()?.isPOIReject ?: false
    }

    override val customerInfo: CustomerInfoResponse?
        get() {
            // The stored JSON is parsed again on every read. Nothing stored gives null.
            return if (TextUtils.isEmpty(prefs.getCustomerInfo())) null
            else GsonUtils.fromJson(
                prefs.getCustomerInfo(),
                CustomerInfoResponse::class.java
            )
        }

    override suspend fun fetchAccountByType(type: String) = apiService.fetchContentByType(type)

    override suspend fun fetchTradingStatus() = apiService.fetchPositions()

    override suspend fun fetchTradingHistory() = apiService.getTaskHistory()

    /**
     * Only stored info is read, so this stays false until fetchAccounts has saved a verified
     * customer.
     */
    override val isAccountActive: Boolean
        get() = customerInfo?.isPOIVerified ?: false

    override suspend fun updateAccountType(id: String, type: String): ActivateResponse {
        // ActivateParams receives the type first and the id second.
        return activityActivateExecutor.execute(
            ActivateParams(type, id)
        ).let {
            when (it) {
                is HttpRestResponse.SUCCESS -> {
                    val data = it.response as BaseResponse<*>
                    var status = ""
                    try {
                        // The status is read from the response data as JSON text and must be a
                        // whole number: "2.0" becomes "2", while "2.5", a missing status, or
                        // non-JSON data leaves status as "".
                        val rawStatus =
                            JSONObject(data.data.toString()).optString("status", "")
                        status = BigDecimal(rawStatus).intValueExact().toString()
                    } catch (ex: Exception) {

                    }
                    // result is true only for code "200". A SUCCESS with another code still
                    // returns the coupon id and any parsed status.
                    ActivateResponse(
                        couponId = id,
                        result = data.code == "200",
                        status = status
                    )
                }
                else -> {
                    // Any non-SUCCESS response maps to ActivateResponse.EMPTY, so failures carry
                    // no coupon id.
                    ActivateResponse.EMPTY
                }
            }
        }
    }

    override fun observeSource(source: Any): Flow<*> =
        apiService.streamRequest(RequestParams(source))

    override fun accountsFlow(source: Any): Flow<AccountsResponseTO> =
        AccountSubscriptionExecutor(app).subscribe(RequestParams(source))

    override suspend fun fetchSettings(): Boolean {
        // The same verification flag as isAccountLoaded, but with a fetch when stored info or the
        // flag is null.
        val customerData = customerInfo
        return customerData?.isPORVerified ?: fetchAccounts()?.isPORVerified ?: false
    }


    override suspend fun fetchAccountInfo(params: RequestParams) =
        WithdrawalPaymentMethodExecutor(app).execute(params)

    override suspend fun fetchAccountStatus() = apiService.fetchStatus()

    override suspend fun requestBeginnerAccount(forBeginner: Boolean) =
        apiService.requestBeginnerMode(forBeginner)

    override suspend fun addPaymentMethod(params: WithdrawalAddPaymentMethodParams) =
        apiService.addPaymentMethod(params)
}
