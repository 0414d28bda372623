package co.evvalio.android_sdk.core.deeplink

import co.evvalio.android_sdk.di.EvvalioSdkComponent

/**
 * Extension property to easily access the deep link coordinator from the SDK component.
 *
 * This provides the SDK-level coordinator that forwards deep links to the active payment session.
 *
 * Usage:
 * ```kotlin
 * linkhandler.onDeepLink { uri, _ ->
 *     if (evvalioSdk.getDeepLinkCoordinator().handleDeepLink(uri)) {
 *         return@onDeepLink  // Payment completion handled by payment session
 *     }
 *     // Handle other deep links...
 * }
 * ```
 */
val EvvalioSdkComponent.deepLinkCoordinator: EvvalioSDKDeepLinkCoordinator
    get() {
        // Every read re-runs initialize on the shared singleton, replacing its logger and logging
        // again; the registered session is left as it was.
        EvvalioSDKDeepLinkCoordinator.initialize(logger())
        return EvvalioSDKDeepLinkCoordinator
    }
