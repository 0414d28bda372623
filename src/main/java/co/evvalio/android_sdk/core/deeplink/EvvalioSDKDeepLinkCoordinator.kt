package co.evvalio.android_sdk.core.deeplink

import android.net.Uri
import co.evvalio.android_sdk.logger.Logger
import java.lang.ref.WeakReference

/**
 * Coordinates deep link handling between the host app and active payment sessions.
 *
 * When a payment session is active, it registers itself here. Deep links are then
 * automatically forwarded to the active session for completion handling.
 */
object EvvalioSDKDeepLinkCoordinator {
    /**
     * Held weakly so a session that is never unregistered can still be garbage collected; a
     * collected session then counts as no session. Only one session is held, and registering
     * another replaces it.
     */
    private var activeSessionCallback: WeakReference<DeepLinkCallback>? = null
    /**
     * Null until initialize runs; until then every log call here is skipped and nothing else
     * changes.
     */
    private var logger: Logger? = null

    /**
     * Initializes the coordinator with a logger instance.
     */
    fun initialize(loggerInstance: Logger) {
        logger = loggerInstance
        loggerInstance.debug("DeepLinkCoordinator", "Deep link coordinator initialized")
    }

    /**
     * Handles an incoming deep link by forwarding it to the active payment session.
     * This should be called from the host app's deep link handler.
     *
     * Example:
     * ```kotlin
     * linkhandler.onDeepLink { uri, _ ->
     *     if (evvalioSdk.getDeepLinkCoordinator().handleDeepLink(uri)) {
     *         // Payment session handling completion
     *         return@onDeepLink
     *     }
     *     // Fallback deeplink handling goes here.
     * }
     * ```
     *
     * @param uri The deep link URI
     * @return True if the deep link was handled by a payment session, false if no active session
     */
    fun handleDeepLink(uri: Uri): Boolean {
        logger?.debug("DeepLinkCoordinator", "Deep link received: $uri")

        // Read once into a local so the same instance is both checked and called, even if the
        // referent is collected in between.
        val callback = activeSessionCallback?.get()
        if (callback != null) {
            logger?.debug("DeepLinkCoordinator", "Forwarding deep link to active payment session")
            callback.onDeepLinkReceived(uri)
            return true
        } else {
            logger?.warning("DeepLinkCoordinator", "No active payment session to handle deep link")
            return false
        }
    }

    /**
     * Registers a payment session to receive deep link callbacks.
     * Should be called when a payment session becomes active.
     *
     * @param callback The callback to receive deep link events
     */
    fun registerSession(callback: DeepLinkCallback) {
        logger?.debug("DeepLinkCoordinator", "Registering payment session for deep link callbacks")
        activeSessionCallback = WeakReference(callback)
    }

    /**
     * Unregisters the active payment session from deep link callbacks.
     * Should be called when a payment session completes or becomes inactive.
     */
    fun unregisterSession() {
        logger?.debug("DeepLinkCoordinator", "Unregistering payment session")
        // Clears whichever session is registered, not necessarily the one calling.
        activeSessionCallback = null
    }
}
