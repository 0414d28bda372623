/*
 * Ties the shared transport service to one activity's lifecycle, and constructing it registers it
 * as an observer. On create it replays any stored auth result to the auth handler. On start it
 * installs the handshake error and auth listeners and starts the transport, and on destroy it
 * removes both listeners. exitAction runs the exit sequence and is handed to the handshake error
 * listener so that listener can trigger it.
 */
package ua.gartevan.cosmos.data.transport

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmarket.client.application.auth.AuthListener
import com.fenvetro.dxmarket.client.ui.generic.activity.HandshakeErrorListenerImpl
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ua.gartevan.cosmos.base.AuthHandler
import ua.gartevan.cosmos.base.ContextProvider

@KoinApiExtension
class ActivityConnectionManager(lifecycleOwner: LifecycleOwner,
                                contextProvider: ContextProvider,
                                private val app: CosmosApplication,
                                private val stateListener: ApplicationStateListener?,
                                private val authHandler: AuthHandler?,
                                private val authListener: AuthListener,
                                private val doOnExit: () -> Unit) : LifecycleObserver, KoinComponent
{
    // Resolved from Koin on first access, which happens during construction because
    // handshakeErrorListener's initializer reads transportServiceManager.
    private val transportServiceManagerLazy: Lazy<TransportServiceManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TransportServiceManager>() }

    val transportServiceManager: TransportServiceManager by transportServiceManagerLazy

    private fun logoutIfNotKeptLoggedIn() {
        if (!app.loginInfo.isKeepLoggedIn) authHandler?.logout()
    }

    private fun removeStateListener() {
        stateListener?.let { app.state.removeStateListener(it) }
    }

    // Runs in this order: detach the state listener, log out unless keep-logged-in is set, stop
    // the transport, then call the caller's callback.
    private fun runExitSequence() {
        removeStateListener()
        logoutIfNotKeptLoggedIn()
        transportServiceManager.stop()
        doOnExit()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        app.loginInfo.authResultTO?.let { authHandler?.onAuthResult(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = transportServiceManager.run {
        removeHandshakeErrorListener(handshakeErrorListener)
        removeAuthListener(authListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = transportServiceManager.run {
        setHandshakeErrorListener(handshakeErrorListener)
        addAuthListener(authListener)
        start()
    }

    // Declared before handshakeErrorListener, whose initializer reads it, because property
    // initializers run in declaration order.
    val exitAction = Runnable { runExitSequence() }
    private val handshakeErrorListener = HandshakeErrorListenerImpl(contextProvider.context, transportServiceManager, exitAction)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
