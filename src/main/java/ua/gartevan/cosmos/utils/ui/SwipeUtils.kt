/*
 * Fakes a horizontal swipe on a RecyclerView child by injecting synthetic touch events into the
 * RecyclerView. It sends one DOWN at the child's centre, then a MOVE on each frame of a
 * ValueAnimator, then an UP at the final offset when the animation ends. All events share the same
 * downTime, so they form a single gesture that swipe handling such as ItemTouchHelper can react
 * to. START lowers x, END raises it, and any other direction puts the MOVE and UP events at x 0.
 */
package ua.gartevan.cosmos.utils.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

object SwipeUtils {
    /**
     * Swipe child with index [index] in syntetic way.
     */
    fun swipeItem(
        recyclerView: RecyclerView, index: Int,
        dx: Int, direction: Int, duration: Long,
        origin: Int
    ) {
        // index counts the children currently laid out, not adapter positions; if no child exists
        // there, the method returns without doing anything.
        val view = recyclerView.getChildAt(index) ?: return
        // x is half the child's width and y is the child's vertical centre measured from its top
        // within the RecyclerView.
        val startX = view.width / 2f
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val startY = view.top + view.height / 2f
        val now = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(
            now, now, MotionEvent.ACTION_DOWN, startX, startY, 0
        )
        recyclerView.dispatchTouchEvent(downEvent)
        // The offset runs from origin to dx. Example: width 400, origin 0, dx 300, START gives
        // moves from x 200 down to -100.
        val valueAnimator = ValueAnimator.ofInt(origin, dx)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener {
            dispatchMoveEvent(direction, startX, recyclerView, now, startY, it)
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The UP x uses the full dx, so the gesture ends where the last MOVE left off: 200
                // - 300 = -100 in the example above.
                val upX = when (direction) {
                    ItemTouchHelper.START -> startX - dx
                    ItemTouchHelper.END -> startX + dx
                    else -> 0f
                }
                val upEvent = MotionEvent.obtain(
                    now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, upX, startY, 0
                )
                recyclerView.dispatchTouchEvent(upEvent)
            }
        })
        valueAnimator.start()
    }

    private fun dispatchMoveEvent(
        direction: Int, x: Float, recyclerView: RecyclerView,
        downTime: Long, startY: Float, it: ValueAnimator
    ) {
        val value = it.animatedValue as Int
        val dx = when (direction) {
            ItemTouchHelper.START -> x - value
            ItemTouchHelper.END -> x + value
            else -> 0f
        }
        val moveEvent = MotionEvent.obtain(
            downTime,
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_MOVE, dx,
            startY, 0
        )
        recyclerView.dispatchTouchEvent(moveEvent)
    }
}
