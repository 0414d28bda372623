/*
 * Keeps the transport service bound for the whole process, driven by the process lifecycle.
 * Construction registers the observer, installs the default error handler and binds the service.
 * Going to background schedules a session stop 60 seconds later, and returning to foreground
 * cancels it and starts the transport again.
 */
package ua.gartevan.cosmos.data.transport

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.concurrent.TimeUnit

class ApplicationConnectionManager(private val app: CosmosApplication) : LifecycleObserver {

    val transportServiceManager = TransportServiceManager(app)

    private val handler = Handler(Looper.getMainLooper())
    private val stopSessionTask = Runnable { stopSessionIfInactive() }

    /**
     * The session is always stopped, but unbinding and dropping the handshake listener happen only
     * when no activity remains created.
     */
    private fun stopSessionIfInactive() = transportServiceManager.run {
        tryStopSession()
        if (!app.hasCreatedActivities()) {
            tryUnbindService()
            forgetHandshakeErrorListener()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = handler.removeCallbacks(stopSessionTask).also { transportServiceManager.start() }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() { handler.postDelayed(stopSessionTask, TimeUnit.SECONDS.toMillis(60)) }

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@ApplicationConnectionManager)
        transportServiceManager.run {
            initDefaultErrorHandler()
            tryBindTransportService()
        }
    }

    companion object
}
