/*
 * Shows a button that swaps its title for a looping three-dot animation while loading, and ignores
 * clicks in that state. setLoading drives both sides of the switch and arms a timeout that turns
 * loading off again. setOnClickListener routes clicks through an internal listener that checks the
 * same loading flag. The remaining setters pass resource values straight to the binding.
 */
package ua.ralnorex.cosmos.ui.instrument.details.helpers

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.databinding.ButtonComponentAnimatedBinding
import ua.ralnorex.cosmos.ui.utils.createDotsAnimation
import ua.ralnorex.cosmos.ui.utils.createFadeOut
import ua.ralnorex.cosmos.ui.utils.fadeIn
import ua.ralnorex.cosmos.ui.utils.fadeOut
import ua.ralnorex.cosmos.ui.utils.startTimeoutCounter

@StabilityInferred(parameters = 0)
class AnimatedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ButtonComponentAnimatedBinding.inflate(LayoutInflater.from(context), this, true)
    private var dotAnimator: Animator? = null
    private var clickListener: OnClickListener? = null
    private var loading: Boolean = false
    /**
     * Bumped each time loading starts, so a timeout armed during an earlier loading period can
     * tell that it is stale.
     */
    private var loadingGeneration: Int = 0
    /**
     * Forwards a click to the stored listener only when not loading; if the stored listener is
     * null, clicks do nothing.
     */
    private val internalClickListener = OnClickListener {
        if (loading) return@OnClickListener
        clickListener?.onClick(it)
    }

    val root: View = binding.root
    val titleTv: TextView = binding.titleView

    private fun startDotAnimation(leftDot: View, centerDot: View, rightDot: View) {
        val animatorSet = createDotsAnimation(leftDot, centerDot, rightDot)
        // Restart the dots animation each time it ends so it loops while loading
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dotAnimator?.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
        dotAnimator = animatorSet
    }

    fun setLoading(isLoading: Boolean) {
        // Repeated calls with the current state return here, so the dots are not started twice and
        // no extra timeout is armed.
        if (isLoading == loading) return
        loading = isLoading
        if (isLoading) {
            fadeOut(titleTv)
            startDotAnimation(binding.leftIconView, binding.rightIconView, binding.endIconView)
            // Leave the loading state automatically after a timeout
            val generation = ++loadingGeneration
            // Example: loading starts as generation 1, stops, then starts again as generation 2
            // before the first timeout fires; that callback sees 1 != 2 and leaves the newer
            // loading state alone.
            startTimeoutCounter(5000L) { if (generation == loadingGeneration) setLoading(false) }
        } else {
            dotAnimator?.let {
                // Listeners are removed first so that end() does not reach the restart listener
                // and start the loop again.
                it.removeAllListeners()
                it.end()
                it.cancel()
            }
            fadeIn(titleTv)

            createFadeOut(binding.leftIconView)
            createFadeOut(binding.rightIconView)
            createFadeOut(binding.endIconView)
        }
    }

    fun setTextRes(titleRes: Int) {
        binding.setSecondaryValue(titleRes)
    }

    fun setDisabled(disabled: Boolean) {
        binding.setEnabledFlag(disabled)
    }


    fun setTextColor(colorRes: Int) {
        binding.setStateValue(colorRes)
    }

    fun setBackground(backgroundRes: Int) {
        binding.setPrimaryValue(backgroundRes)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        binding.root.setOnClickListener(internalClickListener)
    }

}
