/*
 * Declares the Google Pay operations that the use cases call, apart from any implementation.
 */
package co.evvalio.android_sdk.domain.google_pay

import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo

import com.google.android.gms.wallet.PaymentData

import kotlinx.coroutines.Deferred

interface GooglePayRepository {
    suspend fun fetchCanUseGooglePay(): Boolean

    fun getAllowedPaymentMethod(): String

    /**
     * Callers await the Deferred to obtain the PaymentData.
     */
    suspend fun requestPayment(request: GooglePayPaymentRequestDo): Deferred<PaymentData>
}
