/*
 * Collects rewards-expiry states. On each Success it replaces the fragment's countdown job with a
 * new one launched in the given scope. The job checks once per second whether the expiry time has
 * passed, reports validity to the fragment and refreshes the deposit button. It stops once the
 * time has passed or isReady is false. Initial and Error change nothing.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.gartevan.cosmos.utils.logError

internal class RewardsExpiredCollector(
    private val scope: CoroutineScope,
    private val fragment: BasePaymentFragment<*, *>,
) : FlowCollector<RewardsExpiredState> {

    override suspend fun emit(value: RewardsExpiredState) {
        handleExpiredState(value)
    }

    private suspend fun handleExpiredState(state: RewardsExpiredState) {
        // runCatching covers only choosing the branch and launching. Failures inside the launched
        // loop are not caught here, because launch returns at once.
        runCatching {
            when (state) {
                is RewardsExpiredState.Initial,
                is RewardsExpiredState.Error -> {}

                is RewardsExpiredState.Success -> {
                    with(fragment) {
                        // Cancelling the previous job first means only one countdown loop updates
                        // the fragment at a time.
                        job?.cancel()
                        job = scope.launch {
                            while (isReady) {
                                val currentTime = state.rewardsExpiredTime
                                val timeLeft = currentTime - System.currentTimeMillis()
                                // Example: an expiry 5000 ms from now gives timeLeft 5000 and
                                // valid. At or past expiry timeLeft ≤ 0, so the state is invalid.
                                val isValid = timeLeft > 0
                                onValidityChanged(
                                    valid = isValid,
                                    expiredTime = currentTime
                                )
                                isDepositDisabled = isValid
                                refreshDepositButton()
                                if (isValid) {
                                    delay(1000)
                                } else {
                                    // Clearing isReady ends the loop after this final invalid
                                    // report.
                                    isReady = false
                                }
                            }
                        }
                    }
                }
            }
        }.onFailure {
            scope.logError("fifi monitorRewardsExpiredTime error=${it.message}")
        }
    }
}
