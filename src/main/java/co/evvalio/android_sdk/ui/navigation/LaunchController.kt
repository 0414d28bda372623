/*
 * Collects launch events and hands each one to the matching platform launcher. Google Pay events
 * go straight to the Google Pay launcher. 3DS events start a challenge on the current activity and
 * report back through the event's onFinish callback. The launchers, context and logger are read
 * through updated state, so the long-running collection uses their latest values without
 * restarting. A 3DS launch that throws is logged and turned into a ChallengeError, so the caller
 * still receives a result.
 */
package co.evvalio.android_sdk.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext

import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.domain.three_ds.model.ChallengeError
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.ui.google_pay.rememberGooglePayLauncher
import co.evvalio.android_sdk.ui.three_ds.rememberThreeDSLauncher
import co.evvalio.android_sdk.utils.hideKeyboard
import co.evvalio.android_sdk.utils.requireActivity
import co.evvalio.android_sdk.utils.rememberNavEventsCollector

/**
 * Single collection point for presentation-driven launch events that need platform-specific launchers.
 */
@Composable
internal fun LaunchController(collector: NavEventsCollector = rememberNavEventsCollector()) {
    val googlePayLauncher = rememberGooglePayLauncher()
    val threeDSLauncher = rememberThreeDSLauncher()
    val context = LocalContext.current
    val dependencies = LocalEvvalioDependencies.current
    val logger = dependencies?.logger

    // These wrappers let the effect, which is keyed only on collector, see values from later
    // recompositions; capturing the plain vals would keep the first ones.
    val currentGooglePayLauncher by androidx.compose.runtime.rememberUpdatedState(googlePayLauncher)
    val currentThreeDSLauncher by androidx.compose.runtime.rememberUpdatedState(threeDSLauncher)
    val currentContext by androidx.compose.runtime.rememberUpdatedState(context)
    val currentLogger by androidx.compose.runtime.rememberUpdatedState(logger)

    // Collection restarts only when a different collector instance is passed, and otherwise runs
    // while this composable stays in composition.
    LaunchedEffect(collector) {
        collector.collectLaunchEvents().collect { event ->
            when (event) {
                is LaunchEvent.GooglePay -> currentGooglePayLauncher.launch(event.paymentData)
                is LaunchEvent.ThreeDS -> {
                    try {
                        // When the challenge completes, the keyboard is hidden on the current
                        // activity before the result is forwarded to event.onFinish.
                        currentThreeDSLauncher.launch(
                            activity = currentContext.requireActivity(),
                            authenticationParams = event.authenticationParams,
                            onResult = { challengeResult ->
                                currentContext.requireActivity().hideKeyboard()
                                event.onFinish(challengeResult)
                            }
                        )
                    } catch (throwable: Throwable) {
                        // The logger is null when no dependencies are provided, in which case the
                        // failure is reported only through onFinish.
                        currentLogger?.error(
                            TAG,
                            "Failed to launch 3DS challenge",
                            throwable
                        )
                        // The error code is fixed, and the message falls back to a fixed text when
                        // the throwable carries none.
                        event.onFinish(
                            ChallengeError(
                                errorCode = "3DS_LAUNCH_FAILED",
                                errorMessage = throwable.message ?: "Failed to launch 3DS challenge"
                            )
                        )
                    }
                }
            }
        }
    }
}

private const val TAG = "LaunchController"
