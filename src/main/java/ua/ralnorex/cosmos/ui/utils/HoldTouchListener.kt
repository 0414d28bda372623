/*
 * Turns holding a view into repeated clicks. ACTION_DOWN posts a runnable on the main looper that
 * fires after initialDelayInMillis and then reposts itself every intervalInMillis. ACTION_UP or
 * ACTION_CANCEL removes it. A non-null handler marks an active hold, and hasRepeated records
 * whether any repeat fired.
 */
package ua.ralnorex.cosmos.ui.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Repeatedly performs a click on the touched view while it is being held.
 */
class HoldTouchListener(
    private val initialDelayInMillis: Long = 300,
    private val intervalInMillis: Long = 20
) : View.OnTouchListener {

    private var handler: Handler? = null
    private var view: View? = null
    private var hasRepeated = false

    private val repeatRunnable: Runnable = object : Runnable {
        override fun run() {
            hasRepeated = true
            view?.performClick()
            handler?.postDelayed(this, intervalInMillis)
        }
    }

    private fun stopRepeating(): Boolean {
        if (handler == null)
            return false

        handler?.removeCallbacks(repeatRunnable)
        handler = null

        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        this.view = v
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (handler != null)
                    return true
                hasRepeated = false
                handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(repeatRunnable, initialDelayInMillis)
                // Returning false lets the view still handle the press itself, so a short tap
                // gives its normal single click.
                return false
            }

            // Do not perform click if reach repeat listener
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return stopRepeating() && hasRepeated
            else -> return false
        }
    }
}
