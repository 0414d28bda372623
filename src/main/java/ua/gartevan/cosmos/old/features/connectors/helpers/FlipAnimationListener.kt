package ua.gartevan.cosmos.old.features.connectors.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Flip animation listener. Runs [runnable] when the animation is cancelled or ends;
 * when it ends, [activity] is updated afterwards.
 *
 * @param runnable your custom runnable containing action to be done in the end of animation
 * @param activity instance of [UIConnectorActivity] that is updated when the animation ends
 */
class FlipAnimationListener(
    private val runnable: Runnable,
    private val activity: UIConnectorActivity
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator?) {
        cancelled = true
        runnable.run()
    }

    /**
     * Android also calls this after onAnimationCancel; a cancelled flip does not run runnable again.
     * runnable runs before the state machine update.
     */
    override fun onAnimationEnd(animation: Animator?) {
        if (cancelled) cancelled = false else runnable.run()
        activity.updateStateMachineAction()
    }
}
