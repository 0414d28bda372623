package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo

/**
 * Receives the outcome of a 3-D Secure challenge run by ThreeDSChallengeCoordinator. Each
 * challenge ends in exactly one of these calls.
 */
interface PaymentMediator {
    fun on3DSComplete(paymentStatus: PaymentStatusDo?)

    fun on3DSFailed(error: Throwable)

    fun on3DSCancelled()
}
