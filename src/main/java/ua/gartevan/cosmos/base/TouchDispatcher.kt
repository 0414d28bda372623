/*
 * Keeps a list of touch listeners and runs a caller-supplied action on each one in order of
 * registration. Every method is synchronized on the dispatcher, so adding, removing and
 * dispatching never interleave.
 */
package ua.gartevan.cosmos.base

import android.view.MotionEvent
import android.view.View

class TouchDispatcher : TouchListenerManager {
    private val listeners = ArrayList<View.OnTouchListener>()

    @Synchronized
    override fun addTouchListener(onTouchListener: View.OnTouchListener) {
        listeners.add(onTouchListener)
    }

    @Synchronized
    override fun removeTouchListener(onTouchListener: View.OnTouchListener) {
        // ArrayList.remove drops only the first equal entry, so a listener that was added twice
        // still stays registered once.
        listeners.remove(onTouchListener)
    }

    @Synchronized
    fun dispatchTouch(motionEvent: MotionEvent, doForEachListener: (View.OnTouchListener) -> Unit) {
        if (listeners.isNotEmpty()) {
            listeners.forEach { listener ->
                doForEachListener(listener)
            }
        }
    }
}
