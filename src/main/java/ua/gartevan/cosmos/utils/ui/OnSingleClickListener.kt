package ua.gartevan.cosmos.utils.ui

import android.os.SystemClock
import android.view.View

import kotlin.math.absoluteValue

/**
 * A custom [View.OnClickListener] that ensures the click event is handled only once within a specified time interval.
 * This is useful to prevent multiple rapid clicks from triggering multiple actions.
 *
 * @param block The block of code to be executed when a valid click event is detected.
 * This lambda takes no parameters and returns no value.
 */
class OnSingleClickListener(private val block: () -> Unit) : View.OnClickListener {
  /**
   * The timestamp of the last click event, measured in milliseconds since system boot.
   * This is used to determine whether the new click event should be ignored or processed.
   */
  private var lastClickTime: Long = 0

  /**
   * Handles the click event on the associated [View].
   * If the time since the last click is less than [clickInterval], the click event is ignored.
   * Otherwise, the provided [block] is executed, and [lastClickTime] is updated.
   *
   * @param view The [View] that was clicked.
   */
  override fun onClick(view: View) {
    val currentTime = SystemClock.elapsedRealtime()
    // Ignored clicks do not move lastClickTime, so the window runs from the last accepted click.
    // Accepted at 5000 ms, a click at 5800 is dropped and one at 6000 runs.
    if ((currentTime - lastClickTime).absoluteValue < clickInterval) return

    // The time is stored before block() runs, so the interval still applies if the block throws.
    lastClickTime = SystemClock.elapsedRealtime()
    block()
  }

  /**
   * The interval is shared, but each listener keeps its own lastClickTime.
   */
  companion object {
    /**
     * The threshold duration within which subsequent click events are ignored, specified in milliseconds.
     * Any clicks occurring within this interval from the last accepted click are discarded.
     */
    private const val clickInterval = 1000L
  }
}

/**
 * Extension function for [View] to set an [OnSingleClickListener].
 *
 * This function simplifies the process of adding a single-click listener to a [View].
 * The provided [block] will be executed only when a valid click event occurs.
 *
 * @param block The block of code to be executed when a valid click event is detected.
 */
fun View.setOnSingleClickListener(block: () -> Unit) = setOnClickListener(OnSingleClickListener(block))
