/*
 * Defines the per-screen dependency graph and a composition local for handing it to composables.
 * The companion create builds a new graph from the five bound values on each call. Objects scoped
 * to EvvalioSDKScope are therefore shared only within that one graph.
 */
package co.evvalio.android_sdk.di

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.common.Session
import dagger.BindsInstance
import dagger.Component

/**
 * Screen-level dependency graph.
 *
 * Binds the session, network config, error analytics and result callback
 * and provides [EvvalioDependencies] to ViewModels.
 */
@EvvalioSDKScope
@Component
internal interface EvvalioScreenComponent : EvvalioDependencies {

    @Component.Factory
    interface CompanionFactory {
        /**
         * Each parameter is bound as-is, so later requests for that type in this graph get this
         * exact instance.
         */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance session: Session,
            @BindsInstance networkConfig: NetworkConfig,
            @BindsInstance errorAnalytics: ErrorAnalytics,
            @BindsInstance resultCallback: EvvalioSDKResultCallback,
        ): EvvalioScreenComponent
    }

    companion object {
        fun create(
            appContext: Context,
            session: Session,
            networkConfig: NetworkConfig,
            errorAnalytics: ErrorAnalytics,
            resultCallback: EvvalioSDKResultCallback,
        ): EvvalioScreenComponent {
            return DaggerEvvalioScreenComponent
                .factory()
                .create(appContext, session, networkConfig, errorAnalytics, resultCallback)
        }
    }
}

/**
 * Defaults to null, so a composable that reads it outside a provider gets null rather than an
 * error and must check for it.
 */
@SuppressLint("CompositionLocalWithoutComposable")
internal val LocalEvvalioDependencies = compositionLocalOf<EvvalioDependencies?> { null }
