/*
 * Wraps the Google Pay PaymentsClient to answer three needs: whether the user can pay with Google
 * Pay, the allowed-payment-methods JSON, and a payment sheet request. Each path builds a request
 * model (through GooglePayConfigBuilder or GooglePayRequestDataMapper), encodes it with the shared
 * Json instance, and parses that string into the matching Wallet request type. All three read the
 * allowed card methods or the environment from networkConfig. Readiness failures become false,
 * while payment errors surface through the returned Deferred.
 */
package co.evvalio.android_sdk.data.google_pay

import android.content.Context
import co.evvalio.android_sdk.data.google_pay.mapper.GooglePayRequestDataMapper
import co.evvalio.android_sdk.data.google_pay.model.GooglePayConfigBuilder
import co.evvalio.android_sdk.data.google_pay.model.IsReadyToPayRequest
import co.evvalio.android_sdk.data.google_pay.model.TokenizedCardPaymentMethod
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.logger.Logger
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import co.evvalio.android_sdk.data.google_pay.model.GooglePayPaymentDataRequestDto

class GooglePayRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val googlePayRequestDataMapper: GooglePayRequestDataMapper,
    private val networkConfig: NetworkConfig,
    private val logger: Logger,
    private val googlePayConfigBuilder: GooglePayConfigBuilder,
) : GooglePayRepository {

    companion object {
        private val TAG = GooglePayRepository::class.java.simpleName
    }

    /**
     * encodeDefaults = true writes properties that still hold their default values into the JSON;
     * without it, those fields would be left out of the strings handed to the Wallet fromJson
     * parsers.
     */
    private val json = Json {
        encodeDefaults = true
    }

    /**
     * Built on first use, so the environment is read from networkConfig only once, at that first
     * access.
     */
    private val paymentsClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(
            appContext,
            Wallet.WalletOptions.Builder()
                .setEnvironment(networkConfig.googlePayConfig.googlePayEnvironment)
                .build()
        )
    }


    /**
     * Determine the user's ability to pay with a payment method supported by your app.
     * Any failure is logged and reported as `false`.
     *
     * @return isReadyToPay Boolean
     */
    override suspend fun fetchCanUseGooglePay(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The readiness check offers one base card method, limited to the configured
                // allowed card methods, and does not require the user to already have a saved
                // payment method.
                val isReadyToPayJson = googlePayConfigBuilder.buildIsReadyToPayRequest(
                    allowedPaymentMethods = arrayOf(
                        googlePayConfigBuilder.buildBaseCardPaymentMethod(
                            paymentMethod = googlePayConfigBuilder.buildBaseCardPaymentMethodParams(
                                allowedPaymentMethods = networkConfig.googlePayConfig.allowedCardPaymentMethod
                            )
                        )
                    ),
                    existingPaymentMethodRequired = false
                )
                json.serializersModule
                val request =
                    com.google.android.gms.wallet.IsReadyToPayRequest.fromJson(
                        json.encodeToString(IsReadyToPayRequest.serializer(), isReadyToPayJson)
                    )

                // await suspends until the Task completes and returns its Boolean; a failed Task
                // throws into the catch below.
                paymentsClient
                    .isReadyToPay(request)
                    .await()
            } catch (t: Throwable) {
                logger.error(TAG, t.message, t)
                // The catch also covers failures while building or encoding the request, not only
                // the client call.
                false
            }
        }
    }

    /**
     * An object describing accepted forms of payment by your app, used to determine a viewer's
     * readiness to pay
     *
     * @return allowed payment methods JSON string
     */
    override fun getAllowedPaymentMethod(): String =
        listOf(
            googlePayConfigBuilder.buildTokenizedCardPaymentMethod(
                paymentMethod = googlePayConfigBuilder.buildBaseCardPaymentMethodParams(
                    allowedPaymentMethods = networkConfig.googlePayConfig.allowedCardPaymentMethod
                )
            )
        ).let { tokenizedCardPaymentMethod ->
            json.serializersModule
            // Encodes the one-element list as a JSON array of tokenized card methods.
            json.encodeToString(
                ListSerializer(TokenizedCardPaymentMethod.serializer()), tokenizedCardPaymentMethod
            )
        }

    /**
     * Suspends until loadPaymentData completes, so the returned Deferred is already finished and
     * holds either the PaymentData or the Task's failure.
     */
    override suspend fun requestPayment(request: GooglePayPaymentRequestDo): Deferred<PaymentData> {
        return withContext(Dispatchers.IO) {
            // The mapping and encoding run inside this block, so an exception there is thrown from
            // requestPayment itself rather than stored in the Deferred.
            suspendCancellableCoroutine { continuation ->
                val dto = googlePayRequestDataMapper.map(request)
                json.serializersModule
                val config = PaymentDataRequest.fromJson(
                    json.encodeToString(
                        GooglePayPaymentDataRequestDto.serializer(), dto
                    )
                )
                paymentsClient.loadPaymentData(config).addOnCompleteListener { task ->
                    continuation.resume(value = task.asDeferred()) {
                        // This callback runs only if the coroutine is cancelled before the
                        // Deferred is delivered; it logs the cancellation cause.
                        logger.error(TAG, it.message, it)
                    }
                }
            }
        }
    }
}
