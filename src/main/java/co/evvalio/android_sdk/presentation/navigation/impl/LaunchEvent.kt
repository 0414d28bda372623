/*
 * Events asking a collector to start an external flow: GooglePay wraps a payment data Task, while
 * ThreeDS holds authentication parameters plus a challenge-result callback.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.domain.three_ds.model.ChallengeResultDO
import co.evvalio.android_sdk.presentation.navigation.api.NavEvent
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

sealed interface LaunchEvent : NavEvent {
    data class GooglePay(val paymentData: Task<PaymentData>) : LaunchEvent
    class ThreeDS(
        val authenticationParams: String,
        val onFinish: (ChallengeResultDO) -> Unit
    ) : LaunchEvent
}
