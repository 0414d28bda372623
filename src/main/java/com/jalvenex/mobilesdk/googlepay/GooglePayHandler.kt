/*
 * Runs a Google Pay payment as a chain of asynchronous steps. openGooglePay asks the payments
 * client whether card payment is possible; loadPaymentData stores the payment in pending and
 * launches the sheet; onPaymentDataResult takes the sheet's answer and either reports a cancel or
 * error or passes the token to createPayment, which posts it through ApiClient. The Google Pay
 * request JSON comes from baseRequest, cardPaymentMethod and the two request builders, and the
 * companion's payButton is shared by every handler.
 */
package com.jalvenex.mobilesdk.googlepay

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalvenex.mobilesdk.core.CreateUpoPaymentCallback
import com.jalvenex.mobilesdk.core.Jalvenex
import com.jalvenex.mobilesdk.core.mapper.Authenticate3dToClientPaymentMapper
import com.jalvenex.mobilesdk.core.model.Error
import com.jalvenex.mobilesdk.core.model.NVCreatePaymentOutput
import com.jalvenex.mobilesdk.core.model.NVPayment
import com.jalvenex.mobilesdk.core.network.ApiClient
import java.lang.ref.WeakReference

/**
 * Pays an [NVPayment] with Google Pay from [fragment]: checks that Google Pay is ready, opens the
 * Google Pay sheet and sends the card token it returns to the gateway. Must be created before the
 * fragment is started, because it registers for the sheet's result.
 */
class GooglePayHandler(private val fragment: Fragment) {

    /**
     * Set just before the sheet opens and cleared when its result arrives, so a result with
     * nothing pending is dropped.
     */
    private var pending: PendingPayment? = null

    /**
     * The contract resolves the loadPaymentData task and delivers its status and PaymentData to
     * onPaymentDataResult on this handler.
     */
    private val launcher: ActivityResultLauncher<com.google.android.gms.tasks.Task<PaymentData>> =
        fragment.registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
            onPaymentDataResult(result)
        }

    /**
     * Opens the Google Pay sheet for [payment]. [callback] gets the payment output; a user who
     * closes the sheet gets an output with cancelled set.
     */
    fun openGooglePay(
        payment: NVPayment,
        forceWebChallenge: Boolean,
        countryCode: String?,
        callback: (NVCreatePaymentOutput?) -> Unit,
    ) {
        Jalvenex.log("openGooglePay forceWebChallenge=$forceWebChallenge")
        // PROD selects the production wallet environment; any other environment, such as INT,
        // selects the test one.
        val paymentsClient = Wallet.getPaymentsClient(
            fragment.requireContext(),
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (Jalvenex.environment == Jalvenex.Environment.PROD) ENVIRONMENT_PRODUCTION else ENVIRONMENT_TEST
                )
                .build()
        )
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayJson(payment).toString()))
            .addOnCompleteListener { task ->
                val isReady = task.isSuccessful && task.result == true
                // Not ready covers both a failed task and a false answer; either way the callback
                // gets the GOOGLE_PAY_NOT_AVAILABLE error and the sheet is never opened.
                if (!isReady) {
                    callback(
                        NVCreatePaymentOutput(
                            result = "ERROR",
                            errorCode = Error.GOOGLE_PAY_NOT_AVAILABLE.errorCode,
                            errorDescription = Error.GOOGLE_PAY_NOT_AVAILABLE.errorDescription
                        )
                    )
                    return@addOnCompleteListener
                }
                loadPaymentData(paymentsClient, payment, countryCode, callback)
            }
    }

    private fun loadPaymentData(
        paymentsClient: PaymentsClient,
        payment: NVPayment,
        countryCode: String?,
        callback: (NVCreatePaymentOutput?) -> Unit,
    ) {
        pending = PendingPayment(payment, callback)
        // The button stays disabled until onPaymentDataResult runs; a collected view or no button
        // set skips this.
        payButton?.get()?.isEnabled = false
        launcher.launch(
            paymentsClient.loadPaymentData(
                PaymentDataRequest.fromJson(paymentDataRequestJson(payment, countryCode).toString())
            )
        )
    }

    private fun onPaymentDataResult(result: ApiTaskResult<PaymentData>) {
        // Re-enabled on every result, before the pending check, so the button is restored even
        // when the result is dropped.
        payButton?.get()?.isEnabled = true
        val current = pending ?: return
        pending = null
        val paymentData = result.result
        when {
            // Success needs both the SUCCESS status and PaymentData; SUCCESS without data falls
            // through to the internal error branch.
            result.status.statusCode == CommonStatusCodes.SUCCESS && paymentData != null ->
                createPayment(current, paymentData)

            // A closed sheet yields result "ERROR" with cancelled true and no error code.
            result.status.statusCode == CommonStatusCodes.CANCELED ->
                current.callback(NVCreatePaymentOutput(result = "ERROR", cancelled = true))

            else -> current.callback(
                NVCreatePaymentOutput(
                    result = "ERROR",
                    errorCode = Error.INTERNAL_ERROR.errorCode,
                    errorDescription = result.status.statusMessage ?: Error.INTERNAL_ERROR.errorDescription
                )
            )
        }
    }

    /**
     * Sends the Google Pay card token with the payment to the gateway.
     */
    private fun createPayment(pendingPayment: PendingPayment, paymentData: PaymentData) {
        val request = try {
            // The token sits at paymentMethodData.tokenizationData.token; a missing level makes
            // getAsJsonObject return null, and the following call throws, so the catch below
            // reports INTERNAL_ERROR instead of sending a request.
            val token = JsonParser.parseString(paymentData.toJson()).asJsonObject
                .getAsJsonObject("paymentMethodData")
                .getAsJsonObject("tokenizationData")
                .get("token").asString
            // The body comes from the mapper; add replaces any paymentOption member it already
            // holds with the Google Pay external token.
            Authenticate3dToClientPaymentMapper().map(pendingPayment.payment).apply {
                add("paymentOption", JsonObject().apply {
                    add("card", JsonObject().apply {
                        add("externalToken", JsonObject().apply {
                            addProperty("externalTokenProvider", "GooglePay")
                            addProperty("mobileToken", token)
                        })
                    })
                })
            }
        } catch (e: Exception) {
            Jalvenex.log("createPayment: unreadable payment data, ${e.message}")
            pendingPayment.callback(
                NVCreatePaymentOutput(
                    result = "ERROR",
                    errorCode = Error.INTERNAL_ERROR.errorCode,
                    errorDescription = Error.INTERNAL_ERROR.errorDescription
                )
            )
            return
        }
        // Both values change because the interceptor reads ApiClient's own field; the SDK-wide
        // value stays set to the Google Pay source after this payment.
        Jalvenex.sourceApplication = SOURCE_APPLICATION
        ApiClient.setSourceApplication(Jalvenex.sourceApplication)
        // Sent asynchronously; the gateway's answer reaches the payment callback through
        // CreateUpoPaymentCallback.
        ApiClient.service.createPayment(request).enqueue(CreateUpoPaymentCallback(pendingPayment.callback))
    }

    /**
     * The readiness check passes false and so carries no gateway settings; the payment request
     * passes true. A null gateway or gateway merchant id is sent as an empty string.
     */
    private fun cardPaymentMethod(payment: NVPayment, withTokenization: Boolean): JsonObject =
        JsonObject().apply {
            addProperty("type", "CARD")
            add("parameters", JsonObject().apply {
                add("allowedAuthMethods", jsonArrayOf("PAN_ONLY", "CRYPTOGRAM_3DS"))
                add("allowedCardNetworks", jsonArrayOf("AMEX", "DISCOVER", "MASTERCARD", "VISA"))
            })
            if (withTokenization) {
                add("tokenizationSpecification", JsonObject().apply {
                    addProperty("type", "PAYMENT_GATEWAY")
                    add("parameters", JsonObject().apply {
                        addProperty("gateway", payment.googlePayGateway.orEmpty())
                        addProperty("gatewayMerchantId", payment.googlePayGatewayMerchantId.orEmpty())
                    })
                })
            }
        }

    private fun isReadyToPayJson(payment: NVPayment): JsonObject =
        baseRequest().apply {
            add("allowedPaymentMethods", JsonArray().apply { add(cardPaymentMethod(payment, withTokenization = false)) })
        }

    /**
     * Asks the sheet for a final price in the payment's currency, with the same card networks and
     * auth methods as the readiness check.
     */
    private fun paymentDataRequestJson(payment: NVPayment, countryCode: String?): JsonObject =
        baseRequest().apply {
            add("allowedPaymentMethods", JsonArray().apply { add(cardPaymentMethod(payment, withTokenization = true)) })
            add("transactionInfo", JsonObject().apply {
                addProperty("totalPrice", payment.merchantTotalPrice)
                addProperty("totalPriceStatus", "FINAL")
                addProperty("currencyCode", payment.currencyCode)
                // The country code and both merchantInfo fields are added only when they are set,
                // so a null never reaches the JSON.
                countryCode?.let { addProperty("countryCode", it) }
            })
            add("merchantInfo", JsonObject().apply {
                payment.googlePayMerchantId?.let { addProperty("merchantId", it) }
                payment.merchantName?.let { addProperty("merchantName", it) }
            })
        }

    /**
     * Every request sent to Google Pay here declares API version 2.0.
     */
    private fun baseRequest(): JsonObject = JsonObject().apply {
        addProperty("apiVersion", 2)
        addProperty("apiVersionMinor", 0)
    }

    private fun jsonArrayOf(vararg values: String): JsonArray =
        JsonArray().apply { values.forEach { add(it) } }

    /**
     * Keeps the payment and its callback together while the sheet is open, since the result
     * arrives on the launcher and not on the caller.
     */
    private class PendingPayment(
        val payment: NVPayment,
        val callback: (NVCreatePaymentOutput?) -> Unit,
    )

    companion object {
        // Values of WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST.
        private const val ENVIRONMENT_PRODUCTION = 1
        private const val ENVIRONMENT_TEST = 3
        private const val SOURCE_APPLICATION = "NATIVE_SDK_ANDROID_GOOGLE_PAY"

        /**
         * Shared by every handler and held weakly, so the view can be collected; once it is,
         * enabling and disabling are skipped.
         */
        private var payButton: WeakReference<View>? = null

        /**
         * The host's Google Pay button; it is disabled while the Google Pay sheet is open.
         */
        fun setPayButton(button: View) {
            payButton = WeakReference(button)
        }

        /** Turns the SDK's debug logging on or off. */
        fun setLoggingEnabled(enabled: Boolean) {
            Jalvenex.isLoggingEnabled = enabled
        }
    }
}
