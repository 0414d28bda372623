package co.evvalio.android_sdk.di.dependencies

/**
 * Read-only provider for [EvvalioSDKDependencies] set by the host app.
 *
 * Exposes a singleton facade that allows SDK internals to retrieve the currently active
 * dependency container without wiring/DI frameworks at the call-site.
 *
 * Throws:
 * - [IllegalStateException] if accessed before being set via the store
 *   (`kotlin.properties.Delegates.notNull()` behavior inside the store).
 *
 * Lifecycle:
 * - Dependencies are set via [EvvalioSDKDependenciesStore.setDeps].
 * - The provider does not expose a mutator; it only vends what the store holds.
 */
interface EvvalioSDKDependenciesProvider {

    /**
     * The current [EvvalioSDKDependencies] instance.
     *
     * @throws IllegalStateException if no dependencies were provided before access.
     */
    val dependencies: EvvalioSDKDependencies

    /**
     * The companion delegates to the store object, so EvvalioSDKDependenciesProvider.dependencies
     * returns the store's current value and throws IllegalStateException until setDeps is called.
     */
    companion object : EvvalioSDKDependenciesProvider by EvvalioSDKDependenciesStore
}
