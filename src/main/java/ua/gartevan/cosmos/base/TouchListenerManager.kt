/*
 * Registration side of touch dispatch, letting callers add or remove touch listeners.
 */
package ua.gartevan.cosmos.base

import android.view.View

interface TouchListenerManager {
    fun addTouchListener(onTouchListener: View.OnTouchListener)

    fun removeTouchListener(onTouchListener: View.OnTouchListener)
}
