package co.evvalio.android_sdk.di.dependencies

import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.logger.Logger

/**
 * Contract the host must fully implement; SDK internals read it only through
 * EvvalioSDKDependenciesProvider after EvvalioSDKDependenciesStore.setDeps has run.
 */
interface EvvalioSDKDependencies {

    /**
     * SDK configuration provided by the hosting app.
     */
    val configuration: PBLConfiguration

    /**
     * Destination for SDK result events.
     */
    val evvalioSDKResultCallback: EvvalioSDKResultCallback

    fun logger():Logger

    /** Error sink that forwards SDK errors into your analytics tool */
    val errorAnalytics : ErrorAnalytics
}
