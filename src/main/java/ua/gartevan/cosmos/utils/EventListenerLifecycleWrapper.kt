/*
 * Ties a CosmosEventListenerBase to an activity's lifecycle. The listener is created once,
 * registered with the app on each resume, unregistered on each pause and dropped on destroy.
 */
package ua.gartevan.cosmos.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.CosmosEventListenerBase
import com.fenvetro.dxmobile.cosmos.dialogs.EventsDialogHandler
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper

class EventListenerLifecycleWrapper(
    private val app: CosmosApplication,
    activity: AppCompatActivity,
    eventDialogHandler: EventsDialogHandler,
    notificationHelper: InternalNotificationHelper
) : LifecycleObserver {

    /**
     * Returns false for every event, so this listener handles nothing itself.
     */
    private val uiListener: UIEventListener = object : UIEventListener {
            override fun onEvent(event: UIEvent?): Boolean {
                return false
            }
        }

    private var cosmosListener: CosmosEventListenerBase? = null

    /**
     * The listener is built here once and reused across every resume and pause cycle.
     */
    init {
        activity.lifecycle.addObserver(this)
        cosmosListener = CosmosEventListenerBase(app, activity, uiListener, notificationHelper)
            .apply {
                setEventsDialogHandler(eventDialogHandler)
            }
    }

    /**
     * Resume and pause pair up, so the listener is registered with the app only while the activity
     * is resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connectListener() {
        app.addEventListener(cosmosListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyListener() {
        app.removeEventListener(cosmosListener)
        // Dropped so the wrapper no longer references the listener after the activity is
        // destroyed.
        cosmosListener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnectListener() {
        app.removeEventListener(cosmosListener)
    }

}
