package co.evvalio.android_sdk.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector

/**
 * A null composition local means no EvvalioDependencies was provided above this point; this throws
 * IllegalStateException instead of returning null.
 */
@Composable
private fun getComponent(): EvvalioDependencies {
    return LocalEvvalioDependencies.current ?: throw IllegalStateException(
        "EvvalioDependencies not provided. This composable must be used within EvvalioScreenComponent context."
    )
}

@Composable
fun rememberLaunchResultPublisher(): LaunchResultPublisher {
    val component = getComponent()
    // remember has no keys, so the first value read is kept for this composition even if another
    // EvvalioDependencies is provided later; the providers below behave the same.
    return remember { component.launchResultPublisher }
}

@Composable
fun rememberLogger(): Logger {
    val component = getComponent()
    return remember { component.logger }
}

@Composable
fun rememberNavEventsCollector(): NavEventsCollector {
    val component = getComponent()
    return remember { component.navEventsCollector }
}

@Composable
fun rememberResultCallback(): EvvalioSDKResultCallback {
    val component = getComponent()
    return remember { component.resultCallback }
}

@Composable
fun rememberTransactionManager(): TransactionManager {
    val component = getComponent()
    return remember { component.transactionManager }
}

@Composable
fun rememberViewModelFactory(): ViewModelFactory {
    val component = getComponent()
    return remember { component.viewModelFactory }
}
