/*
 * Resolves deep link URIs through the nav assistant, with extra handling when the current
 * destination's parent graph is cm. Outside MainActivity, or outside that graph, the URI is
 * resolved directly. Deposit links are resolved with launch options built from the cm id. Other
 * links register an observer on the nav action state that pops back out of cm or ll once an action
 * has been followed by Empty. The observer, the owner and a destroy-time cleanup are shared
 * singleton state, so only one deferred dismissal is tracked at a time.
 */
package ua.ralnorex.cosmos.ui.message

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController

import android.os.Handler
import android.os.Looper

import com.ralmetro.android.R

import java.lang.ref.WeakReference

import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.deeplink.DeepLink
import ua.gartevan.cosmos.base.CosmosTransportActivity

object MCNavHelper {

    private var activeObserver: Observer<NavAction>? = null
    /**
     * Held weakly so this singleton does not keep the owner alive; it is used only to unregister
     * the cleanup observer.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var cleanupObserver: DefaultLifecycleObserver? = null

    private fun attachCleanup(lifecycleOwner: LifecycleOwner, navAssistant: NavAssistant) {
        val cleanup = object : DefaultLifecycleObserver {
            // Destroying the owner drops every tracked observer.
            override fun onDestroy(owner: LifecycleOwner) {
                detachCleanup(navAssistant)
            }
        }
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        cleanupObserver = cleanup
        lifecycleOwner.lifecycle.addObserver(cleanup)
    }

    private fun isDepositLink(uri: Uri): Boolean {
        return DeepLink.fromHost(uri.host) == DeepLink.DEPOSIT
    }

    private fun createNavOptions(): NavLaunchOptions {
        return NavLaunchOptions(R.id.cm, true)
    }

    private fun resolveLink(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        navAssistant: NavAssistant,
        uri: Uri?
    ): Boolean {
        if (uri == null) return false

        if (!isOnCmDestination(navController)) {
            return navAssistant.resolveUri(uri)
        }

        if (isDepositLink(uri)) {
            // Any pending deferred dismissal is dropped before navigating with the options.
            detachCleanup(navAssistant)
            return navAssistant.resolveUriWithOptions(uri, createNavOptions())
        }

        return resolveWithDeferredDismiss(lifecycleOwner, navController, navAssistant, uri)
    }

    private fun resolveWithDeferredDismiss(
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        navAssistant: NavAssistant,
        uri: Uri
    ): Boolean {
        // Clearing before reattaching leaves only one observer and one cleanup registered on a
        // repeated call.
        detachCleanup(navAssistant)
        attachCleanup(lifecycleOwner, navAssistant)

        val observer = object : Observer<NavAction> {
            private var skipFirst = true
            private var actionPending = false

            override fun onChanged(action: NavAction) {
                // The first callback is ignored, since observing a LiveData delivers its current
                // value when one is set.
                if (skipFirst) {
                    skipFirst = false
                    return
                }

                // For the values current, action, Empty: the first is skipped, the second marks an
                // action as pending, and the third triggers the dismissal.
                if (action != Empty) {
                    actionPending = true
                    return
                }

                if (!actionPending) return

                detachCleanup(navAssistant)
                // The pop is posted to the main looper so it runs after the current dispatch, and
                // its result is discarded.
                Handler(Looper.getMainLooper()).post { hasCmOrLlDestination(navController) }
            }
        }

        activeObserver = observer
        navAssistant.navActionState.observe(lifecycleOwner, observer)

        val resolved = navAssistant.resolveUri(uri)
        // If resolution fails, the observers are removed at once instead of waiting for an action.
        if (!resolved) {
            detachCleanup(navAssistant)
        }
        return resolved
    }

    /**
     * Each field is null-checked and then reset, so calling this with nothing registered does
     * nothing harmful.
     */
    fun detachCleanup(navAssistant: NavAssistant) {
        activeObserver?.let { navAssistant.navActionState.removeObserver(it) }
        activeObserver = null

        lifecycleOwnerRef?.get()?.let { owner ->
            cleanupObserver?.let { owner.lifecycle.removeObserver(it) }
        }
        lifecycleOwnerRef?.clear()
        lifecycleOwnerRef = null
        cleanupObserver = null
    }

    fun hasCmOrLlDestination(navController: NavController): Boolean {
        if (!isOnCmDestination(navController)) return false

        // Pops cm inclusively first and tries ll only if that pop fails; the result is true if
        // either pop happened.
        return navController.popBackStack(R.id.cm, true) ||
            navController.popBackStack(R.id.ll, true)
    }

    fun isOnCmDestination(navController: NavController): Boolean {
        // Checks the parent graph of the current destination, not the destination itself, and is
        // false when there is no current destination.
        return navController.currentDestination?.parent?.id == R.id.cm
    }

    fun handleLink(activity: Activity, navAssistant: NavAssistant, uri: Uri?): Boolean {
        val transportActivity: CosmosTransportActivity =
            activity as? MainActivity ?: return uri != null && navAssistant.resolveUri(uri)
        return resolveLink(
            transportActivity,
            transportActivity.navController,
            navAssistant,
            uri
        )
    }
}
