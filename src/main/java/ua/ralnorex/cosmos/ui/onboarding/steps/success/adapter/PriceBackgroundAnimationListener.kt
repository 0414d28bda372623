/*
 * Resets one view's background tint to the theme attribute for no price change when an animator it
 * listens to ends, whichever direction the animator played in.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils

// Restores the neutral price background once the highlight animation finishes.
class PriceBackgroundAnimationListener : AnimatorListenerAdapter() {

    /**
     * Must be assigned before the animator ends, otherwise onAnimationEnd throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(PriceChangeDirection.NONE))
    }
}
