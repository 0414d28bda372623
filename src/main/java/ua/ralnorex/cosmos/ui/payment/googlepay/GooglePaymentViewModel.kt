/*
 * Runs Google Pay deposit requests on top of the shared payment view model, which supplies
 * selectedMethod, errorLiveData and the toast and deposit channels. The first suspend function
 * gathers the current account, the selected method and the card fields into a
 * RequestDepositCallParam2. The second sends those params through the executor and turns the HTTP
 * result into either a response or null. Success and pending statuses clear the cashier method
 * cache and return the data. A failed status goes to the deposit channel, and an exception message
 * goes to the toast channel.
 */
package ua.ralnorex.cosmos.ui.payment.googlepay

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import ua.ralnorex.cosmos.analytics.events.CashierEvent
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.base.DepositCallResult
import ua.ralnorex.cosmos.ui.payment.data.CashierRepository
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logDebug

class GooglePaymentViewModel(
    private val app: CosmosApplication,
    private val localizationManager5: LocalizationManager,
    private val accountRepository5: AccountRepository,
    private val cashierRepository5: CashierRepository,
    private val requestDepositCallExecutor: RequestDepositCallExecutor2,
) :
    BasePaymentViewModel(
        application = app,
        localizationManager = localizationManager5,
        accountRepository = accountRepository5,
        cashierRepository = cashierRepository5,
        requestDepositExecutor = requestDepositCallExecutor,
    ) {


    /**
     * This runs once, when the view model is constructed.
     */
    init {
        bindSubmitEnabled()
    }


    /**
     * @return RequestDepositCallResponse2?
     */
    suspend fun requestDepositCallWithGooglePay(
        homepageInitiate: Boolean,
        currency: String,
        amount: Double,
        network: String = "",

        cardNo: String = "",
        holderName: String = "",
        expirationYear: String = "",
        expirationMonth: String = "",
        securityCode: String = "",

        selectCoupons: List<String> = emptyList(),
    ): RequestDepositCallResponse2? {
        // accountId appears only in the debug log below; it is not put into the request params.
        val accountId =
            ManageAccountUtils.getManageAccount(
                app,
                app.account.accountCode
            ).accountId
        // A failed method's id takes precedence over the normal one. For example, failedId "f1"
        // with methodId "m1" gives "f1", and a null failedId gives "m1". When no method is
        // selected, the result is an empty string.
        val paymentMethodId =
            (selectedMethod.value)?.failedId ?:(selectedMethod.value)?.methodId.orEmpty()
        // The card number and security code are written as *** and are not interpolated, so they
        // stay out of the log.
        logDebug(
            this,
            "ovo $tag requestCryptoDepositCall currency = $currency amount = $amount paymentMethodId = $paymentMethodId accountId = $accountId network = $network" + "cardNo = *** holderName = $holderName = expirationYear = $expirationYear expirationMonth = $expirationMonth securityCode = ***"
        )
        logDebug(
            this,
            "fifi selectCoupons=$selectCoupons"
        )

        // paymentType uses the same precedence as paymentMethodId, failedPaymentType first and
        // then paymentType, and falls back to "". newSource is this view model's toString().
        return realRequestDepositCallWithGooglePay(
            params = RequestDepositCallParam2(
                currency = currency,
                amount = amount,
                paymentType =
                (selectedMethod.value)?.failedPaymentType?:(selectedMethod.value)?.paymentType
                    ?: "",
                paymentMethodId = paymentMethodId,
                accountCode = app.account.accountCode,
                cardNo = cardNo,
                holderName = holderName,
                expirationYear = expirationYear,
                expirationMonth = expirationMonth,
                securityCode = securityCode,
                network = network,
                couponsIds = selectCoupons,
                selectedPaymentMethod = "",
                appBundleId = app.config.api.appTypeConfig.getValue()?.getName().orEmpty(),
                homepageInitiate = homepageInitiate,
                newSource = this.toString(),
            ),
        )
    }

    suspend fun realRequestDepositCallWithGooglePay(
        params: RequestDepositCallParam2,
    ): RequestDepositCallResponse2? {
        // errorLiveData is posted true before the network call and false after it returns.
        errorLiveData.postValue(true)
        val response = requestDepositCallExecutor.execute(params = params)
        logDebug(this, "ovo $tag requestDepositCall response = $response")
        errorLiveData.postValue(false)
        return when (response) {
            is HttpRestResponse.SUCCESS -> {
                // The analytics event is tracked for every SUCCESS HTTP response, before the body
                // status is read, so it includes responses whose status is "failed".
                app.vendorFactory.baseAnalyticsManager.trackEvent(
                    CashierEvent(
                        eventName = FullStoryActionFields.FIELD_CASHIER_CONFIRM.fieldName,
                        payMethodType = params.paymentMethodId,
                        depositAmount = params.amount.toString(),
                        currencyName = params.currency
                    )
                )

                val rawResponse = response.response
                val responseData = rawResponse.data
                // Status is matched against exact lowercase strings. Any other value returns null
                // without clearing the cache or sending anything.
                when (responseData.status) {
                    "success" -> {
                        cashierRepository5.clearMethodDetailCache()
                        responseData
                    }

                    "pending" -> {
                        cashierRepository5.clearMethodDetailCache()
                        responseData
                    }

                    "failed" -> {
                        // The body and the original params go to the channel together, so the
                        // receiver has the request that failed. send suspends until the channel
                        // accepts the value.
                        depositPendingChannel.send(DepositCallResult(responseData, params))
                        null
                    }

                    else -> null
                }
            }
            is HttpRestResponse.EXCEPTION -> {
                // When the throwable or its message is null, the toast shows the fixed text
                // "Request failed".
                toastChannel.send(response.throwable?.message ?: "Request failed")
                null
            }

            else -> null
        }
    }
}
