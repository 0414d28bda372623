/*
 * Drives a payment result screen: it loads a transaction's status, confirms wire-transfer
 * deposits, and lets the user retry a deposit. Status results reach the UI in three ways: a state
 * flow holding the latest item, a channel for items requested with isChannel, and a failure
 * channel. Deposit retries report through separate success, failure and error channels, and
 * depositLiveData works as a busy flag for them. The shared flows are exposed as read-only views,
 * and each channel flow hands every value to one collector only. The UI is expected to call
 * initialize once per screen and then call the fetch and retry methods as needed.
 */
package ua.ralnorex.cosmos.ui.payment.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodExecutor
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodParam
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodResponse
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallParams
import ua.ralnorex.cosmos.ui.payment.data.RequestTransactionStatusCallResponse
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.utils.formatTwoDecimals
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

class PaymentResultViewModel(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    val cashierRepository: CashierRepository,
    val activitiesRepository: ActivitiesRepository,
    private val failedPaymentMethodExecutor: FailedPaymentMethodExecutor,
    private val requestDepositExecutor: RequestDepositCallExecutor2
) : BasePaymentCommonViewModel() {

    var retryDelay: Long = 0L
    /**
     * A default Channel has no buffer, so each send waits until a collector of pendingFlow takes
     * the item.
     */
    private val pendingChannel = Channel<TransactionStatusItem>()
    val pendingFlow = pendingChannel.receiveAsFlow()

    /**
     * Starts as null until the first non-channel status arrives; a StateFlow skips a value equal
     * to the one it already holds, so repeating the same item does not notify collectors again.
     */
    private val statusFlow = MutableStateFlow<TransactionStatusItem?>(null)
    val statusState: StateFlow<TransactionStatusItem?> =
        statusFlow


    private val failedChannel = Channel<TransactionStatusItem>()
    val failedFlow = failedChannel.receiveAsFlow()

    /**
     * Lets initialize start the status request only on its first call, so later calls on the same
     * view model do not repeat it.
     */
    private var firstLaunch = true


    private val loadingLiveData = MutableLiveData(false)
    /**
     * Stays null until fetchFailedPaymentMethod gets a response whose code is "200".
     */
    private val failedPaymentMethodState = MutableStateFlow<FailedPaymentMethodResponse?>(null)
    val failedPaymentMethodFlow = failedPaymentMethodState.asStateFlow()


    init {
        titleRes.value = R.string.Qs
    }



    /**
     * A non-wire-transfer payment counts as confirmed at once. A wire transfer is confirmed only
     * when the status response carries data and the confirmation call then returns code "200". If
     * the status has no data, the confirmation call is never made.
     */
    private suspend fun confirmDepositCall(
        wireTransfer: Boolean,
        response: RestResult<RequestTransactionStatusCallResponse>,
        orderId: String,
        bankId: String
    ): Boolean {
        return if (wireTransfer) {
            if (response.hasData()) {
                val confirmDepositResponse =
                    cashierRepository.confirmDepositCall(
                        orderId,
                        bankId
                    )
                logDebug(this, "fifi confirmDepositCall response =$confirmDepositResponse")
                confirmDepositResponse.code == "200"
            } else false
        } else true
    }

    /**
     * Statuses "success" and "pending" build an item with amounts and visibility flags. Any other
     * status, including null, builds a failure item holding only the code, reason, method type and
     * soft-fail fields, with nulls replaced by defaults.
     */
    private fun toTransactionStatusItem(response: RequestTransactionStatusCallResponse): TransactionStatusItem {
        return if (response.status == "success" || response.status == "pending") {
            TransactionStatusItem(
                status = response.status,
                kycStatus = response.kycStatus,
                transactionId = response.transactionId,
                paymentAmount = response.paymentAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                exchangeRate = if (response.depositCurrency == response.tradingAccountCurrencyTarget) "--"
                else "1 ${response.depositCurrency} ≈ ${response.exchangeRate.formatTwoDecimals()} ${response.tradingAccountCurrencyTarget}",
                totalRewards = response.totalRewardsTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                activateBonus = response.activateBonusAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                immediatelyBonus = response.immediatelyBonusAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                afterTradingBonus = response.afterTradingBonusAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                immediatelyCash = response.immediatelyCashAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                afterTradingCash = response.afterTradingCashAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                expectedAmount = response.expectedAmountTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                expectedAmountAfterTrade = response.expectedAmountAfterTradeTarget.formatTwoDecimals() + " " + response.tradingAccountCurrencyTarget,
                showTotalRewards = (response.totalRewardsTarget ?: 0.0) != 0.0,
                showActivateBonus = (response.activateBonusAmountTarget ?: 0.0) != 0.0,
                showImmediatelyBonus = (response.immediatelyBonusAmountTarget ?: 0.0) != 0.0,
                showAfterTradingBonus = (response.afterTradingBonusAmountTarget ?: 0.0) != 0.0,
                showImmediatelyCash = (response.immediatelyCashAmountTarget ?: 0.0) != 0.0,
                showAfterTradingCash = (response.afterTradingCashAmountTarget ?: 0.0) != 0.0,
                showExpectedAmountAfterTrade = (response.expectedAmountAfterTradeTarget ?: 0.0) != 0.0,
                tradingAccountCurrencyTarget = response.tradingAccountCurrencyTarget ?: "",
                firstDeposit = response.firstDeposit ?: false,
                sourcePaymentProcessor = response.sourcePaymentProcessor ?: ""
            )
        } else {
            TransactionStatusItem(
                status = response.status,
                kycStatus = response.kycStatus,
                code = response.code ?: "", // Default to empty string if null
                failReason = response.failReason ?: "", // Default to empty string if null
                paymentMethodTypeId = response.paymentMethodTypeId
                    ?: 0, // Default to 0 if null
                softFailFlag = response.softFailFlag
                    ?: false, // Default to false if null
            )
        }
    }

    /**
     * True while a requestDeposit call is running; requestDeposit returns at once while this flag
     * is set.
     */
    val depositLiveData = CosmosLiveData(false)

    /**
     * Updates failedPaymentMethodFlow only when the HTTP call succeeds and its body code is "200".
     * Every other outcome, including exceptions, leaves the previous value in place and reports
     * nothing.
     */
    fun fetchFailedPaymentMethod(orderId: String, traceNo: String) {
        viewModelScope.launch {
            val params = FailedPaymentMethodParam(
                accountCode = app.account.accountCode, orderId = orderId, traceNo = traceNo, source = this@PaymentResultViewModel)

            val response = failedPaymentMethodExecutor.execute(params)
            logDebug(this, "fifi fetchFailedPaymentMethod orderId = $orderId traceNo = $traceNo")
            when (response) {
                is HttpRestResponse.SUCCESS -> {
                    // This cast throws if the executor returns some other response type, which
                    // ends the coroutine.
                    val baseResponse = response.response as BaseResponse<*>
                    when (baseResponse.code) {
                        "200" -> {
                            val data = baseResponse.data as FailedPaymentMethodResponse?
                            failedPaymentMethodState.value = data
                        }
                    }
                }
                else -> {}
            }
        }
    }


    private val successChannel = Channel<RequestDepositCallResponse2>()
    val successFlow = successChannel.receiveAsFlow()

    private val failureChannel = Channel<RequestDepositCallResponse2>()
    val failureFlow = failureChannel.receiveAsFlow()


    private val errorChannel = Channel<String>()
    val errorFlow = errorChannel.receiveAsFlow()



    /**
     * Sends a deposit request again, with homepageInitiate turned off and this view model's string
     * form passed as newSource. Each result goes to exactly one of successFlow, failureFlow or
     * errorFlow. Any other status, and any other response type, sends nothing.
     */
    fun requestDeposit(params: RequestDepositCallParam2) {
        if (depositLiveData.value == true) {
            return
        }
        // On the main thread, viewModelScope runs this block at once until its first suspension,
        // so the busy flag is set before this method returns.
        viewModelScope.launch {
            depositLiveData.setValueIfChanged(true)
            try {
                val updatedParams = params.copy(
                    homepageInitiate = false,
                    newSource = this@PaymentResultViewModel.toString()
                )
                val response = requestDepositExecutor.execute(updatedParams)
                when (response) {
                    is HttpRestResponse.SUCCESS -> {
                        val baseResponse = response.response as BaseResponse<*>
                        // A missing body, or one of the wrong type, is reported as a generic
                        // error, and the coroutine then stops; the finally block still clears the
                        // busy flag.
                        val responseData = baseResponse.data as? RequestDepositCallResponse2
                            ?: run {
                                errorChannel.send("Request failed")
                                return@launch
                            }
                        when (responseData.status) {
                            "success", "pending" -> {
                                successChannel.send(responseData)
                            }

                            "failed" -> {
                                failureChannel.send(responseData)
                            }
                        }
                    }

                    is HttpRestResponse.EXCEPTION -> {
                        val errorMessage = response.throwable?.message ?: "Request failed"
                        errorChannel.send(errorMessage)
                    }

                    else -> {}
                }
            } finally {
                // This runs on every exit path, including the early return and exceptions, so a
                // failed call never leaves deposits blocked.
                depositLiveData.setValueIfChanged(false)
            }
        }
    }

    /**
     * The repository call runs on the IO dispatcher. Only a non-null body is posted to
     * resultLiveData, so a null response or an empty body leaves the previous value.
     */
    fun fetchRetentionMessage(orderId: String) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                activitiesRepository.fetchRetentionMsg(orderId = orderId)
            }
            response?.body?.let {
                resultLiveData.setValueIfChanged(it)
            }
        }
    }


    fun initialize(orderId: String) {
        if (firstLaunch) {
            firstLaunch = false
            requestTransactionStatusCall(orderId, false)
        }
    }


    /**
     * Looks up the order's status, confirms it for wire transfers, and then routes the result.
     * "success", "pending" and "waiting" go to pendingFlow when isChannel is true, and to
     * statusState otherwise. "failed" goes to failedFlow. Any other status emits nothing.
     */
    fun requestTransactionStatusCall(
        orderId: String,
        isChannel: Boolean,
        bankId: String = "",
        wireTransfer: Boolean = false,
    ) {
        // Set to true before the lookup and set back to false only after the lookup and any
        // confirmation have finished.
        errorLiveData.setValueIfChanged(true)
        // The whole block runs on the IO dispatcher, including the channel sends, which wait for
        // collectors.
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountRepository.requestTransactionStatus(
                RequestTransactionStatusCallParams(
                    orderId = orderId, this
                )
            ) as RestResult<RequestTransactionStatusCallResponse>
            logDebug(
                this,
                "fifi requestTransactionStatusCall orderId = $orderId paymentMethodTypeId = ${result.data?.paymentMethodTypeId} softFailFlag = ${result.data?.softFailFlag}"
            )
            val isSuccessful = confirmDepositCall(
                wireTransfer = wireTransfer,
                response = result,
                orderId = orderId,
                bankId = bankId
            )

            errorLiveData.setValueIfChanged(false)

            // Even when a status is present, a wire transfer whose confirmation failed falls
            // through to the branch below.
            if (result.hasData() && isSuccessful) {
                result.data?.let { response ->
                    when (response.status) {
                        "success", "pending", "waiting" -> {
                            if (isChannel) {
                                pendingChannel.send(toTransactionStatusItem(response))
                            } else {
                                statusFlow.emit(toTransactionStatusItem(response))
                            }
                        }

                        "failed" -> {
                            failedChannel.send(toTransactionStatusItem(response))
                        }
                    }
                }

            } else if (result.message != null) {
                failedChannel.send(TransactionStatusItem(status = "failed", kycStatus = 0))
            }
        }
    }
}
