/*
 * Abstract FrameLayout base for a view that alternates between showing text and a loading state.
 * Subclasses draw through updateText and updateLayout, which the base calls whenever showingText
 * or layoutEnabled is assigned and on each start or stop.
 */
package ua.ralnorex.cosmos.ui.loading.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

abstract class MaskLoadingTickView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    // Assigning this directly triggers no redraw; start and stop set it and then call both update
    // methods.
    var isTextVisible = true

    var showingText: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            updateText()
        }


    var layoutEnabled: Boolean = true
        set(value) {
            field = value
            updateLayout()
        }

    // One full turn around the view's centre per second, repeating forever at constant speed;
    // nothing in this class starts it.
    protected val animationRotate = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    abstract fun updateText()
    abstract fun updateLayout()

    open fun start() {
        isTextVisible = true
        updateText()
        updateLayout()
    }

    open fun stop() {
        isTextVisible = false
        updateText()
        updateLayout()
    }
}
