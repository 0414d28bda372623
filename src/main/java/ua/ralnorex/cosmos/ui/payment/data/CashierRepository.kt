/*
 * Wraps the cashier's server calls in suspend functions and keeps small in-memory caches of their
 * results. Three calls go through injected executors and are unpacked from an HttpRestResponse
 * SUCCESS or EXCEPTION. Four go through FreeFormAction: suspendCancellableCoroutine waits until a
 * listener's dataChanged parses the body with Gson and resumes. One calls the markets REST API
 * directly. Method lists, method details and conversion rates are kept in fields that later calls
 * read, and clear empties all three. The chosen deposit amount is held in a state flow that
 * screens can observe.
 */
package ua.ralnorex.cosmos.ui.payment.data

import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import ua.ralnorex.cosmos.api.http.rest.ApiManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.payment.data.param.RequestPaymentMethodDetailV4Param
import ua.ralnorex.cosmos.ui.payment.data.param.RequestPaymentMethodV4Param
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodDetailV4Executor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodV4Executor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.createRequestHeaders
import ua.gartevan.cosmos.utils.logDebug

/**
 * One instance shares its caches with every caller. The customer id is read from preferences and
 * the account code from the application on each call, not once at construction.
 */
class CashierRepository(
    val application: CosmosApplication,
    private val customerUserExecutor: CustomerUserExecutor,
    private val paymentMethodExecutor: PaymentMethodV4Executor,
    private val paymentMethodDetailExecutor: PaymentMethodDetailV4Executor,
    private val preferencesManager: SharedPreferencesManager,
    private val apiManager: ApiManager,
    private val transportServiceManager: TransportServiceManager
) {

    companion object

    /**
     * Starts from a DepositAmountInfo built with its default arguments and changes only through
     * setDepositAmountInfo.
     */
    private val depositAmountInfoFlow = MutableStateFlow(
        DepositAmountInfo()
    )
    /**
     * A read-only view of the same flow, so collectors see each new value but cannot set one.
     * Being a StateFlow, it does not emit a value equal to the current one.
     */
    val depositAmountFlow: StateFlow<DepositAmountInfo>
        get() = depositAmountInfoFlow.asStateFlow()

    /**
     * Holds the last list from fetchPaymentMethodsV4. It is replaced on each call and set to empty
     * on failure or by clear; findPaymentMethodByToken searches it.
     */
    var paymentMethods: List<PaymentMethodV4> = emptyList()
        private set

    // Also filled by MethodDetailListener
    internal val methodDetailCache = LinkedHashMap<String, MethodDetailRsp>()
    /**
     * Keyed by "source:target", for example "USD:EUR". Entries do not expire and are removed only
     * by clear.
     */
    private val rateCache = LinkedHashMap<String, RateRsp>()

    /**
     * Resets all cached server data but leaves the deposit amount flow as it is.
     */
    fun clear() {
        logDebug("fifi clear CashierRepository")
        clearMethodDetailCache()
        paymentMethods = emptyList()
        rateCache.clear()
    }

    /**
     * Empties only the method detail cache, so the next fetchPaymentMethodDetailV4 for any method
     * goes to the server.
     */
    fun clearMethodDetailCache() {
        logDebug("fifi clear clearMethodDetailCache")
        methodDetailCache.clear()
    }

    /**
     * Returns the response data only when the call succeeded and the body's code is the string
     * "200". Any other code, or an exception, gives null, so a caller cannot tell the two cases
     * apart.
     */
    suspend fun fetchCustomerUser(refresh: Boolean = false) = when (val result = customerUserExecutor.execute(
        RequestParams(this@CashierRepository)
    )) {
        is HttpRestResponse.SUCCESS -> {
            if (result.response.code == "200") {
                result.response.data
            } else {
                null
            }
        }

        is HttpRestResponse.EXCEPTION -> {
            // The throwable is dropped here, whereas fetchPaymentMethodDetailV4 rethrows it.
            null
        }
    }

    /**
     * Returns the cached detail when there is one; otherwise it requests the detail and caches the
     * result. Failures are thrown rather than returned as null, so callers must catch them.
     */
    suspend fun fetchPaymentMethodDetailV4(methodItem: MethodItem): MethodDetailRsp {
        val methodDetailCacheContain = methodDetailCache[methodItem.methodId]
        if (methodDetailCacheContain != null) {
            logDebug("fifi getMethodsDetail id=${methodItem.methodId} readCache")
            return methodDetailCacheContain
        }

        // A payment type or method id that is null or not numeric is sent as 0; for example,
        // methodId "abc" becomes 0L. The customer id is sent as text.
        val param = RequestPaymentMethodDetailV4Param(
            preferencesManager.getLastCustomerId().toString(),
            methodItem.paymentType?.toLongOrNull() ?: 0L,
            methodItem.methodId?.toLongOrNull() ?: 0L,
            application.account.accountCode,
            this,
        )
        val result = paymentMethodDetailExecutor.execute(param)

        return when (result) {
            is HttpRestResponse.SUCCESS -> {
                logDebug("fifi result SUCCESS for id=${methodItem.methodId}")
                val data = result.response.data
                // Stored under the id the server returned, so a later cache hit depends on that id
                // matching methodItem.methodId.
                methodDetailCache[data.id] = data
                data
            }

            is HttpRestResponse.EXCEPTION -> {
                // A missing throwable is replaced with a RuntimeException, so the caller always
                // gets an exception to catch.
                val exception = result.throwable ?: RuntimeException("fetchPaymentMethodDetailV4 error")
                logDebug("fifi fetchPaymentMethodDetailV4 EXCEPTION: ${exception.message}")
                throw exception
            }
        }
    }

    /**
     * Always returns a list. On failure it logs and yields an empty list, which also empties the
     * stored paymentMethods, so a token search then finds nothing.
     */
    suspend fun fetchPaymentMethodsV4(): List<PaymentMethodV4> {
        val param = RequestPaymentMethodV4Param(
            application.account.accountCode,
            preferencesManager.getLastCustomerId(),
            this@CashierRepository,
        )
        return when (val result = paymentMethodExecutor.execute(param)) {
            is HttpRestResponse.SUCCESS -> {
                logDebug("fifi result=$result")
                paymentMethods = result.response.data
                paymentMethods
            }

            is HttpRestResponse.EXCEPTION -> {
                val exception = result.throwable
                logDebug("fifi fetchPaymentMethodsV3 ${exception?.message}")
                paymentMethods = emptyList()
                emptyList()
            }
        }
    }

    /**
     * Searches only the last fetched list, so it returns null until fetchPaymentMethodsV4 has
     * succeeded. The first method whose cards hold the token is returned, and a null cardInfo
     * counts as no cards.
     */
    fun findPaymentMethodByToken(token: String): PaymentMethodV4? {
        // Returning early means a blank token never matches a card stored with a blank token.
        if (token.isBlank()) return null
        return paymentMethods.firstOrNull { method ->
            method.cardInfo.orEmpty().any { it.token == token }
        }
    }

    fun setDepositAmountInfo(newDepositAmountInfo: DepositAmountInfo) {
        depositAmountInfoFlow.value = newDepositAmountInfo
    }

    /**
     * Looks up the cache by currency pair in the given order, so USD:EUR and EUR:USD are separate
     * entries and separate requests.
     */
    suspend fun getRate(
        sourceCurrency: String,
        targetCurrency: String
    ): RateRsp {
        val rateCacheContain = rateCache["$sourceCurrency:$targetCurrency"]
        if (rateCacheContain != null) {
            logDebug("fifi getRate readCache $sourceCurrency:$targetCurrency =${rateCacheContain.rate}")
            return rateCacheContain
        }

        logDebug("fifi -> getRate request $sourceCurrency:$targetCurrency")
        // Suspends until the listener's dataChanged resumes the continuation with the parsed rate
        // or with an exception.
        val freeFormResponse = suspendCancellableCoroutine { continuation ->
            val actionData = AndroidActionData(application.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(
                actionData,
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        // Expects the live object's current value to be a FreeFormResponse whose
                        // body is JSON text.
                        val current = liveObject.current as FreeFormResponse
                        logDebug("fifi getRate $sourceCurrency:$targetCurrency response=${current.body}")
                        try {
                            // A parse error resumes the coroutine with a new Throwable whose cause
                            // is the original exception.
                            val data = Gson().fromJson(current.body, RateRsp::class.java)
                            // Cached before resuming, so the caller's next getRate for the same
                            // pair already reads the cache.
                            rateCache["$sourceCurrency:$targetCurrency"] = data
                            continuation.resume(data)
                        } catch (e: Exception) {
                            logDebug("fifi getRate Exception=${e.message}")
                            continuation.resumeWithException(Throwable(e))
                        }
                    }
                }
            )
            // The body is a JSON object such as {"sourceCurrency":"USD","targetCurrency":"EUR"}.
            // Body and path are both set before execute sends the request.
            action.setBody(Gson().toJson(mapOf("sourceCurrency" to sourceCurrency, "targetCurrency" to targetCurrency)))
            action.setRequestPath("/dxmobile/getConversionRateCall")
            action.execute()
        }
        return freeFormResponse
    }


    /**
     * Follows the same FreeFormAction pattern as getRate but caches nothing, so each call reaches
     * the server.
     */
    suspend fun getNuviePaymentMethodsConfig(
        currency: String,
        paymentMethodId: String
    ): PaymentMethodConfigResp {
        logDebug("fifi ->  getNuviePaymentMethodsConfig request  currency=$currency paymentMethodId=$paymentMethodId")
        val freeFormResponse = suspendCancellableCoroutine { continuation ->
            val actionData = AndroidActionData(application.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(
                actionData,
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val current = liveObject.current as FreeFormResponse
                        logDebug("fifi getNuviePaymentMethodsConfig  response=${current.body}")
                        try {
                            val data = Gson().fromJson(current.body, PaymentMethodConfigResp::class.java)
                            continuation.resume(data)
                        } catch (e: Exception) {
                            logDebug("fifi getNuviePaymentMethodsConfig Exception=${e.message}")
                            continuation.resumeWithException(Throwable(e))
                        }
                    }
                }
            )
            action.setBody(Gson().toJson(mapOf("currency" to currency, "paymentMethodId" to paymentMethodId)))
            action.setRequestPath("/dxmobile/getPaymentMethodsConfigurationsByPaymentMethodIdCall")
            action.execute()
        }
        return freeFormResponse
    }


    /**
     * Sends the order and bank ids and returns the parsed confirmation, which is not cached.
     */
    suspend fun confirmDepositCall(orderId: String, bankId: String):ConfirmDepositResp  {
        logDebug("fifi ->  confirmDepositCall request orderId=$orderId bankId=$bankId")

        val freeFormResponse = suspendCancellableCoroutine { continuation ->
            val actionData = AndroidActionData(application.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(
                actionData,
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val current = liveObject.current as FreeFormResponse
                        logDebug("fifi confirmDepositCall  response=${current.body}")
                        try {
                            val data = Gson().fromJson(current.body, ConfirmDepositResp::class.java)
                            continuation.resume(data)
                        } catch (e: Exception) {
                            logDebug("fifi confirmDepositCall Exception=${e.message}")
                            continuation.resumeWithException(Throwable(e))
                        }

                    }
                }
            )
            // bankId is serialized as a JSON number, and a value that is not a valid Long, for
            // example "12a", is sent as 0. orderId stays a string.
            action.setBody(Gson().toJson(
                mapOf(
                    "orderId" to orderId,
                    "bankId" to runCatching {bankId.toLong()}.getOrDefault(0L)
                )
            ))
            action.setRequestPath("/dxmobile/confirmDepositCall")
            action.execute()
        }
        return freeFormResponse
    }

    suspend fun fetchAggregatedMethodList(
        accountId: String,
        currency: String,
        paymentMethodId: String
    ): AggregatedMethodResp {
        logDebug("fifi ->  fetchAggregatedMethodList request  currency=$currency paymentMethodId=$paymentMethodId")
        val freeFormResponse = suspendCancellableCoroutine { continuation ->
            val actionData = AndroidActionData(application.applicationContext, FifoUIEventPerformer())
            val action = FreeFormAction(
                actionData,
                object : SimpleLiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        val current = liveObject.current as FreeFormResponse
                        logDebug("fifi fetchAggregatedMethodList  response=${current.body}")
                        try {
                            val data = Gson().fromJson(current.body, AggregatedMethodResp::class.java)
                            continuation.resume(data)
                        } catch (e: Exception) {
                            logDebug("fifi fetchAggregatedMethodList Exception=${e.message}")
                            continuation.resumeWithException(Throwable(e))
                        }

                    }
                }
            )
            // accountId goes into the body under the key customerId, together with the currency
            // and payment method id.
            action.setBody(Gson().toJson(
                mapOf(
                    "customerId" to accountId,
                    "currency" to currency,
                    "paymentMethodId" to paymentMethodId,
                )
            ))
            action.setRequestPath("/dxmobile/getPaymentMethodsConfigurationsByCountryCall")
            action.execute()
        }
        return freeFormResponse
    }

    /**
     * Returns null both when no valid customer is stored and when the request fails, so callers
     * get a response only on success. Coroutine cancellation is still passed on.
     */
    suspend fun sendPaymentStayNotification(
        businessType: Long,
        amount: String,
        currency: String,
        paymentMethodName: String,
        isFirstDeposit: Boolean?
    ): PaymentStayNotificationResponse? {
        val customerId = preferencesManager.getLastCustomerId()
        // An id of zero or below is treated as invalid, and no request is made.
        if (customerId <= 0L) {
            logDebug("fifi skip sendPaymentStayNotification invalid customerId=$customerId")
            return null
        }

        return try {
            // The URL is the transport service's current HTTP address followed by a fixed path.
            val httpAddress = transportServiceManager.getHttpAddress()
            val headers = application.createRequestHeaders()
            val response = apiManager.getMarketsApi().getPaymentStayNotification(
                token = application.loginInfo.authSessionToken,
                appVersion = headers.appVersion,
                language = headers.language,
                url = "$httpAddress/payment/send/notification/for/stay",
                businessType = businessType,
                amount = amount,
                currency = currency,
                paymentMethodName = paymentMethodName,
                isFirstDeposit = isFirstDeposit,
            )
            logDebug("fifi sendPaymentStayNotification response=$response")
            response
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            logDebug("fifi sendPaymentStayNotification failed=${throwable.message}")
            null
        }
    }
}
