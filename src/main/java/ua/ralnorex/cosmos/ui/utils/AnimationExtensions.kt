/*
 * Builds view animations for a loading-dots effect and simple fades. The scale helpers return
 * animators that have not been started, and createDotsAnimation chains them into one set that the
 * caller must start. The fade helpers start their alpha animations at once. The file also rotates
 * an image and runs a delayed callback.
 */
package ua.ralnorex.cosmos.ui.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only a target of 3x is given, so the animator reads the start scale from the view when it
 * starts. This is how the pulse grows from whatever size the dot currently has.
 */
fun scaleUpDot(dot: View): ObjectAnimator {
    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 3.0f)
    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 3.0f)
    val anim = ObjectAnimator.ofPropertyValuesHolder(dot, scaleX, scaleY)
    anim.duration = 150
    anim.interpolator = DecelerateInterpolator()
    return anim
}

fun resetDotScale(dot: View): ObjectAnimator {
    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f)
    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f)
    val anim = ObjectAnimator.ofPropertyValuesHolder(dot, scaleX, scaleY)
    anim.duration = 150
    anim.interpolator = AccelerateDecelerateInterpolator()
    return anim
}

/**
 * The 100 ms start delay plus the 300 ms duration means this shrink takes 400 ms, ending at scale
 * 0.
 */
fun shrinkDotScale(dot: View): ObjectAnimator {
    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f)
    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f)
    val anim = ObjectAnimator.ofPropertyValuesHolder(dot, scaleX, scaleY)
    anim.interpolator = AccelerateInterpolator()
    anim.startDelay = 100
    anim.duration = 300
    return anim
}

fun fadeIn(view: View) {
    val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    fadeIn.duration = 500
    fadeIn.start()
}

fun fadeOut(view: View) {
    val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    fadeIn.duration = 500
    fadeIn.start()
}

fun createFadeOut(view: View) {
    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300).start()
}

/**
 * Each dot pulses in turn, taking 150 + 150 ms per dot, then all three shrink together. The total
 * is 500 + 900 + 400 = 1800 ms.
 */
fun createDotsAnimation(dot1: View, dot2: View, dot3: View): AnimatorSet {
    val scaleUpDot0 = scaleUpDot(dot1)
    val resetDotScale0 = resetDotScale(dot1)
    val scaleUpDot1 = scaleUpDot(dot2)
    val resetDotScale1 = resetDotScale(dot2)
    val scaleUpDot2 = scaleUpDot(dot3)
    val resetDotScale2 = resetDotScale(dot3)
    val finishAnimation = AnimatorSet()
    finishAnimation.playTogether(
        shrinkDotScale(dot1),
        shrinkDotScale(dot2),
        shrinkDotScale(dot3)
    )

    val dotAnimationSet = AnimatorSet()
    dotAnimationSet.startDelay = 500
    dotAnimationSet.playSequentially(
        scaleUpDot0, resetDotScale0,
        scaleUpDot1, resetDotScale1,
        scaleUpDot2, resetDotScale2,
        finishAnimation
    )
    return dotAnimationSet
}

/**
 * Rotates to an absolute angle in degrees rather than by an offset.
 */
fun ImageView.rotateImage(value: Float) = this.animate().rotation(value).start()

/**
 * Suspends with delay instead of blocking, then invokes onFinish on the main dispatcher.
 */
fun startTimeoutCounter(timeMillis: Long, onFinish: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        delay(timeMillis)
        onFinish.invoke()
    }
}
