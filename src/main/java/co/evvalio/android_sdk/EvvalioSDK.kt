/*
 * Builds the SDK's dependency component from a configuration and launches payment flows through
 * it. The companion factory is the only way to get an instance. Before returning one, it registers
 * the component in the shared dependencies store, sets up error analytics and resolves the
 * deep-link coordinator. Each start method opens a bottom sheet through the component and then
 * hands the listener to the shared result callback, which also clears that callback's duplicate
 * filter.
 */
package co.evvalio.android_sdk

import android.net.Uri
import androidx.fragment.app.FragmentManager
import co.evvalio.android_sdk.core.analytics.domain.BreadcrumbLevel
import co.evvalio.android_sdk.core.deeplink.deepLinkCoordinator
import co.evvalio.android_sdk.di.EvvalioSdkComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesStore

/**
 * Entry point for starting payments via the EVVALIO SDK.
 *
 * Usage:
 * 1. Create an instance of [EvvalioSDK]:
 * ```
 * val sdk = EvvalioSDK.init(PBLConfiguration(...))
 * ```
 * 2. Start a payment by providing a [FragmentManager] and a listener for results:
 * ```
 * sdk.start(
 *     fragmentManager = supportFragmentManager,
 *     resultListener = { result -> handle(result) }
 * )
 * ```
 */
class EvvalioSDK private constructor(
    private val component: EvvalioSdkComponent,
) {

    /**
     * Passes the URI to the coordinator resolved during init and returns its Boolean answer
     * unchanged.
     */
    fun handlePaymentCallback(uri: Uri): Boolean =
        component.deepLinkCoordinator.handleDeepLink(uri)

    fun start(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit,
    ) {
        // The mode is kept in the shared store and is set before the sheet starts; the card-only
        // variant writes CARD_ONLY here instead.
        EvvalioSDKDependenciesStore.setPaymentMode(PaymentMode.HOSTED_PAGE)
        component.bottomSheetStarter().start(fragmentManager, tag)
        component.evvalioSDKResultCallback.setListener(resultListener)
    }

    fun startInstantBankTransfer(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit,
    ) {
        // Unlike the other two starts, this one writes no payment mode, so the store keeps
        // whichever mode was last set.
        component.bottomSheetStarterInstantBankTransfer().start(fragmentManager, tag)
        component.evvalioSDKResultCallback.setListener(resultListener)
    }

    fun startPayByCard(
        fragmentManager: FragmentManager,
        tag: String? = null,
        resultListener: (PBLPaymentResult) -> Unit,
    ) {
        EvvalioSDKDependenciesStore.setPaymentMode(PaymentMode.CARD_ONLY)
        component.bottomSheetStarter().start(fragmentManager, tag)
        component.evvalioSDKResultCallback.setListener(resultListener)
    }

    companion object {
        fun init(pblConfiguration: PBLConfiguration): EvvalioSDK {
            val component = EvvalioSdkComponent.get(pblConfiguration)
            // The component is registered before any instance is returned, so every start call
            // runs after the store holds it.
            EvvalioSDKDependenciesStore.setDeps(component)

            component.errorAnalytics.init(
                sessionId = pblConfiguration.sessionId,
                environment = pblConfiguration.environment.name
            )
            component.errorAnalytics.addBreadcrumb(
                message = "SDK initialized",
                category = "sdk.lifecycle",
                level = BreadcrumbLevel.INFO,
                data = mapOf(
                    "session_id" to pblConfiguration.sessionId,
                    "environment" to pblConfiguration.environment.name,
                    "user_id" to pblConfiguration.userId
                )
            )

            // Initialize DeepLinkCoordinator eagerly so callbacks can be processed.
            component.deepLinkCoordinator

            return EvvalioSDK(component)
        }
    }
}
