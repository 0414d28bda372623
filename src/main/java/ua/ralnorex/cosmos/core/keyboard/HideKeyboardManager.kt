package ua.ralnorex.cosmos.core.keyboard

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import ua.gartevan.cosmos.utils.KeyboardUtils
import kotlin.math.roundToInt

/**
 * Util class to hide keyboard on touch outside of the focused view
 */
class HideKeyboardManager(
    private val activity: FragmentActivity? = null,
    private val fallbackView: View? = null
) {
    /**
     * Consumes every touch it receives by returning true, and hides the keyboard only when the
     * touch lands outside the focused view's on-screen rectangle.
     */
    val touchListener = View.OnTouchListener { view: View?, event: MotionEvent? ->
        getFocusedView()?.let { focusedView ->
            if (event != null) {
                val r = Rect()
                // getGlobalVisibleRect returns false when the focused view is not visible at all,
                // so such touches leave the keyboard open.
                if (focusedView.getGlobalVisibleRect(r) && isTouchOutside(r, event)) {
                    hideKeyboard()
                }
            }
        }
        return@OnTouchListener true
    }

    private fun isTouchOutside(rect: Rect, event: MotionEvent): Boolean {
        return try {
            // Tests a zero-size rect at the raw screen point, which counts as inside only when
            // strictly within the edges; for rect (0,0,100,50), a touch at (150,20) fails 150 <
            // 100, so it is outside.
            !rect.intersect(
                event.rawX.roundToInt(),
                event.rawY.roundToInt(),
                event.rawX.roundToInt(),
                event.rawY.roundToInt()
            )
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Uses the activity's focused view, or fallbackView when there is no activity or nothing holds
     * focus.
     */
    private fun getFocusedView() =
        activity?.currentFocus ?: fallbackView

    fun hideKeyboard() {
        getFocusedView()?.apply {
            KeyboardUtils.hideKeyboardForView(this)
            clearFocus()
        }
    }
}
