package ua.gartevan.cosmos.deeeplinks

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.isLoggedInUser
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder

/**
 * Deep links of the old design's main screen. A link that arrives before the login is kept by the
 * activity (BundleBackup) and handed back once the login completes; a link that needs the
 * connection waits as the pending link until the connection is up.
 */
class CosmosDeeplinksViewModel(private val app: CosmosApplication) : ViewModel() {

    private val _deeplinkActionEvent = MutableLiveData<Event<CosmosDeeplinkAction>>()
    val deeplinkActionEvent: LiveData<Event<CosmosDeeplinkAction>>
        get() = _deeplinkActionEvent

    private var pendingExtras: Bundle? = null
    private var handling = false

    fun isHandlingDeeplink(): Boolean = handling

    fun isDeeplinkPending(): Boolean = pendingExtras != null

    /**
     * Before the login the link is backed up in the activity; afterwards it is handled at once.
     */
    fun handleDeeplink(extras: Bundle?) {
        if (extras == null || extras.isEmpty) return
        if (app.isLoggedInUser()) {
            handleDeeplinkExtras(extras)
        } else {
            _deeplinkActionEvent.value = Event(CosmosDeeplinkAction.BundleBackup(extras))
        }
    }

    /**
     * A link naming a legacy screen ("default_fragment_key") opens it while connected; otherwise
     * it stays pending until the connection is up.
     */
    fun handleDeeplinkExtras(extras: Bundle?) {
        if (extras == null || extras.isEmpty) return
        handling = true
        try {
            if (app.state.currentNetState == ApplicationStateHolder.NET_CONNECTED && extras.containsKey(DEFAULT_FRAGMENT_KEY)) {
                pendingExtras = null
                _deeplinkActionEvent.value = Event(CosmosDeeplinkAction.DefaultFeatureAction(extras, false))
            } else {
                pendingExtras = extras
            }
        } finally {
            handling = false
        }
    }

    fun handlePendingDeeplink() {
        pendingExtras?.let { handleDeeplinkExtras(it) }
    }

    fun recheckDeeplink() {
        handlePendingDeeplink()
    }

    fun navigatePendingDestination() {
        handlePendingDeeplink()
    }

    private companion object {
        const val DEFAULT_FRAGMENT_KEY = "default_fragment_key"
    }
}
