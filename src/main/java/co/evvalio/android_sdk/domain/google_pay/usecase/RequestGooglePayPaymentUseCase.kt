/*
 * Starts a Google Pay payment through the repository and, when starting it throws, logs the error
 * and reports it to analytics before rethrowing. Only failures raised while obtaining the Deferred
 * are caught. If the Deferred later completes with a failure, that failure reaches the caller on
 * await and is not logged here.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import co.evvalio.android_sdk.domain.google_pay.model.GooglePayPaymentRequestDo
import co.evvalio.android_sdk.logger.Logger

import com.google.android.gms.wallet.PaymentData

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class RequestGooglePayPaymentUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository,
    private val errorAnalytics: ErrorAnalytics,
    private val logger: Logger,
) {
    /**
     * Requests a Google Pay payment.
     *
     * @param request [GooglePayPaymentRequestDo] request
     * @return [Deferred] of [PaymentData]
     */
    suspend fun request(request: GooglePayPaymentRequestDo): Deferred<PaymentData> {
        return try {
            googlePayRepository.requestPayment(request)
        } catch (e: Exception) {
            logger.error(
                tag = TAG,
                message = "Google Pay payment request failed",
                throwable = e,
            )
            errorAnalytics.captureException(e)
            // Rethrows the same exception so callers still see the failure, since reporting it
            // does not swallow it.
            throw e
        }
    }

    companion object {
        private val TAG = RequestGooglePayPaymentUseCase::class.java.simpleName
    }
}
