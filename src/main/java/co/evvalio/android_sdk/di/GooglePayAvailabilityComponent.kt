/*
 * Defines a small standalone graph, built from only the app context and network config, that
 * exposes the Google Pay availability use cases together with a logger and error analytics. It
 * needs no session or result callback, so it can be built separately from the screen component.
 */
package co.evvalio.android_sdk.di

import android.content.Context
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.logger.Logger
import dagger.BindsInstance
import dagger.Component

@EvvalioSDKScope
@Component
internal interface GooglePayAvailabilityComponent {

    fun canUseGooglePayUseCase(): CanUseGooglePayUseCase
    fun getAllowedPaymentMethodsUseCase(): GetAllowedPaymentMethodsUseCase
    fun logger(): Logger
    fun errorAnalytics(): ErrorAnalytics

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance networkConfig: NetworkConfig
        ): GooglePayAvailabilityComponent
    }

    companion object {
        /**
         * Each call builds a fresh graph, and scoped objects are not shared with graphs from
         * earlier calls.
         */
        fun create(appContext: Context, networkConfig: NetworkConfig): GooglePayAvailabilityComponent {
            return DaggerGooglePayAvailabilityComponent
                .factory()
                .create(appContext, networkConfig)
        }
    }
}
