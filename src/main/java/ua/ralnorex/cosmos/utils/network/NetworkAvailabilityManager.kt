/*
 * Counts started and resumed activities through Application lifecycle callbacks and, while any
 * activity is started, polls connectivity once a second into a channel. One long-lived collector
 * passes on only changes, either broadcasting an action that closes the connection error screen or
 * launching ConnectionErrorActivity. start must run before the first activity starts, because it
 * stores the application that the callbacks, the polling loop and both reactions use.
 */
package ua.ralnorex.cosmos.utils.network

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

private const val BROADCAST_ACTION_CLOSE_CONNECTION_ERROR = "com.ralmetro.android.CLOSE_CONNECTION_ERROR"

internal class NetworkAvailabilityManager {

    private var resumedCount = 0
    private var startedCount = 0
    private var networkAvailable = false
    private var job: Job? = null
    private lateinit var application: Application

    /**
     * The default channel is unbuffered, so each send in the polling loop suspends until the
     * collector takes the value and polls never pile up.
     */
    private val networkStateChannel = Channel<Boolean>()

    fun start (app: Application) {
        application = app

        observeNetworkStateChannel()
        registerLifecycleCallbacks()
    }

    private fun observeNetworkStateChannel () {
        GlobalScope.launch {
            // The same collector lives across polling restarts, so unchanged states are dropped
            // even after a trip to the background; for example, true, true, false sends one
            // broadcast and starts the activity once.
            networkStateChannel.receiveAsFlow().distinctUntilChanged().collect { networkAvailable ->
                if (networkAvailable) {
                    onNetworkAvailable()
                } else {
                    onNetworkUnavailable()
                }
            }
        }
    }

    private fun onNetworkAvailable () {
        sendCloseConnectionErrorBroadcast()
    }

    private fun onNetworkUnavailable () {
        startConnectionErrorActivity()
    }

    private fun sendCloseConnectionErrorBroadcast () {
        val intent = Intent(BROADCAST_ACTION_CLOSE_CONNECTION_ERROR)
        application.sendBroadcast(intent)
    }

    private fun startConnectionErrorActivity () {
        val intent = Intent(application, ConnectionErrorActivity::class.java)
        // The Application context has no task of its own, so NEW_TASK is needed to start an
        // activity from it; SINGLE_TOP avoids stacking a second copy when the error screen is
        // already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        application.startActivity(intent)
    }

    private fun registerLifecycleCallbacks () {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            resumedCount -= 1
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount += 1
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount += 1

            // This holds only when the first activity starts with none resumed, meaning the app
            // came to the foreground; a second started activity makes startedCount 2 and is
            // ignored.
            if (resumedCount == 0 && startedCount == 1) {
                updateNetworkState(true)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount -= 1

            // This holds when the last started activity stops, meaning the app went to the
            // background, which cancels the polling loop.
            if (resumedCount == 0 && startedCount == 0) {
                updateNetworkState(false)
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    private fun updateNetworkState(available: Boolean) {
        if (available) {
            startObservingNetworkState()
        } else {
            stopObservingNetworkState()
        }
        networkAvailable = available
    }

    // Polls the connectivity state once per second while the app is in the foreground
    private fun startObservingNetworkState() {
        job = GlobalScope.launch {
            while (true) {
                networkStateChannel.send(CosmosUtils.isNetworkAvailable(application))
                delay(1.seconds)
            }
        }
    }

    private fun stopObservingNetworkState () {
        // Cancellation takes effect at the loop's suspension points, delay or send; the next
        // startObservingNetworkState replaces this reference.
        job?.cancel()
    }
}
