package co.evvalio.android_sdk.di.dependencies

import co.evvalio.android_sdk.PaymentMode
import kotlin.properties.Delegates

/**
 * Internal store that holds the [EvvalioSDKDependencies] configured by the host application.
 *
 * This object is the mutable side of a minimal service-locator used by the SDK:
 * - Dependencies are set via [setDeps] before using the SDK.
 * - SDK internals read them via [EvvalioSDKDependenciesProvider.dependencies].
 *
 * Lifecycle:
 * - The `dependencies` property is backed by `kotlin.properties.Delegates.notNull()`.
 *   It must be set before first read; otherwise an [IllegalStateException] is thrown.
 */
object EvvalioSDKDependenciesStore : EvvalioSDKDependenciesProvider {

    /**
     * The configured dependencies container used by SDK internals. Never null after initialization.
     *
     * @throws IllegalStateException if read before [setDeps] is called.
     */
    override var dependencies: EvvalioSDKDependencies by Delegates.notNull()
        /**
         * Only setDeps can assign this; calling setDeps again replaces the container for every
         * later read.
         */
        private set

    /**
     * Starts as HOSTED_PAGE, and every setDeps call resets it, so setPaymentMode must run after
     * setDeps or the chosen mode is lost.
     */
    var currentPaymentMode: PaymentMode = PaymentMode.HOSTED_PAGE
        private set

    /**
     * Sets the current dependencies for the SDK session and resets the payment mode to
     * [PaymentMode.HOSTED_PAGE].
     *
     * The same instance will then be returned by [EvvalioSDKDependenciesProvider.dependencies].
     *
     * Note: this only sets the holder reference; it does **not** initialize the DI [dagger.Component].
     *
     * @param dependencies the host-provided [EvvalioSDKDependencies] container.
     */
    fun setDeps(dependencies: EvvalioSDKDependencies) {
        this.dependencies = dependencies
        currentPaymentMode = PaymentMode.HOSTED_PAGE
    }

    /**
     * No validation; the last value set wins until the next setDeps.
     */
    fun setPaymentMode(mode: PaymentMode) {
        currentPaymentMode = mode
    }
}
