package ua.ralnorex.cosmos.common.view.viewpager.delay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit
import ua.gartevan.cosmos.utils.logDebug

/**
 * Schedules actions to be processed at given delay time. All actions are bound to given Lifecycle.
 * That allows to react on lifecycle events and, for example, cancel action when page is paused.
 * Cancel action if new one comes, until current performed.
 *
 * @param lifecycle represents an Android Lifecycle component on which the action is scheduled to be
 * handled.
 * @param handler internal handler used for action processing.
 */
class ActionScheduler(
    private val lifecycle: Lifecycle,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : LifecycleObserver {

    /**
     * Registers this scheduler with the lifecycle, so the ON_PAUSE and ON_RESUME handlers below
     * receive events.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * Holds at most one action. It is never cleared after running, so every ON_RESUME posts the
     * last scheduled action again.
     */
    private var pendingAction: DelayedAction? = null

    private fun cancelPending() {
        pendingAction?.let { handler.removeCallbacks(it) }
    }

    private fun schedulePending() {
        pendingAction?.let {
            handler.postDelayed(it, it.delayMillis.millisecondsToMillis())
        }
    }

    fun schedule(action: DelayedAction) {
        logDebug(this,"ActionScheduler handle ")
        // Removes the previous callback before replacing it, so a superseded action never runs and
        // only one callback is queued at a time.
        cancelPending()
        pendingAction = action
        schedulePending()
    }

    /**
     * Cancels pending action when parent view goes off.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cancel() = cancelPending()

    /**
     * Executes action when parent view goes on the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun execute() = schedulePending()
}

private fun Long.millisecondsToMillis() = TimeUnit.MILLISECONDS.toMillis(this)
