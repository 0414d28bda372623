package co.evvalio.android_sdk.di.dependencies

import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory
import co.evvalio.android_sdk.domain.three_ds.usecase.ClearSDKUseCase
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector

/**
 * Aggregate dependency contract for the Evvalio SDK graph.
 *
 * This interface defines the collaborators required by the SDK at runtime.
 */
interface EvvalioDependencies {

    /** Collector that interprets navigation results and emits action/result events. */
    val navEventsCollector: NavEventsCollector

    /** Creates [androidx.lifecycle.ViewModel] instances using the SDK's factory. */
    val viewModelFactory: ViewModelFactory

    /** Sink for posting launch outcomes back to the coordinator/host. */
    val launchResultPublisher: LaunchResultPublisher

    /** Holds transaction state across multi-step flows. */
    val transactionManager: TransactionManager

    /** Host-supplied callback used to deliver SDK results. */
    val resultCallback: EvvalioSDKResultCallback

    /**
     * Clears SDK state.
     *
     * @see [ClearSDKUseCase]
     */
    val clearSDKUseCase: ClearSDKUseCase

    /** Error sink that forwards SDK errors into your analytics tool */
    val errorAnalytics: ErrorAnalytics

    /** SDK logger */
    val logger: Logger
}
