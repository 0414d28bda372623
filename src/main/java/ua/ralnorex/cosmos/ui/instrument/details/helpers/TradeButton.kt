/*
 * Shows a trade button with a title and a subtitle value. While loading, it fades both texts out,
 * loops a three-dot animation and ignores clicks until loading ends. setLoading switches the
 * states and arms a timeout that ends loading. setOnClickListener keeps the caller's listener
 * behind an internal one that checks the loading flag. The subtitle can also be preset from a
 * layout attribute read in init.
 */
package ua.ralnorex.cosmos.ui.instrument.details.helpers

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutTradeButtonBinding
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.ui.utils.createDotsAnimation
import ua.ralnorex.cosmos.ui.utils.createFadeOut
import ua.ralnorex.cosmos.ui.utils.fadeIn
import ua.ralnorex.cosmos.ui.utils.fadeOut
import ua.ralnorex.cosmos.ui.utils.startTimeoutCounter

@StabilityInferred(parameters = 0)
class TradeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutTradeButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The lambda reads loading and clickListener only when a click arrives, so declaring them
     * below this property is fine.
     */
    private val internalClickListener: View.OnClickListener = View.OnClickListener {
        if (loading) return@OnClickListener
        clickListener?.onClick(it)
    }
    private var clickListener: OnClickListener? = null
    private var loading: Boolean = false
    private var dotAnimator: Animator? = null
    /**
     * Incremented each time loading starts; a timeout callback acts only if this still holds the
     * value it captured.
     */
    private var loadingGeneration = 0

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

    fun setValue(value: String) {
        binding.subtitleText.text = value
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setLoading(isLoading: Boolean) {
        // Returns early when the state is unchanged, so a second true does not stack another
        // animator and timeout.
        if (isLoading == loading) return
        loading = isLoading
        if (isLoading) {
            fadeOut(binding.titleText)
            fadeOut(binding.subtitleText)
            startDotAnimation(binding.firstIcon, binding.secondIcon, binding.thirdIcon)
            // Leave the loading state automatically after a timeout
            val generation = ++loadingGeneration
            // Example: loading starts as generation 3, stops, then starts again as generation 4;
            // the first timeout then compares 3 with 4 and does nothing.
            startTimeoutCounter(5000L) { if (generation == loadingGeneration) setLoading(false) }
        } else {
            dotAnimator?.let {
                // Dropping the listeners before end() keeps onAnimationEnd from restarting the
                // dots.
                it.removeAllListeners()
                it.end()
                it.cancel()
            }
            fadeIn(binding.titleText)
            fadeIn(binding.subtitleText)
            createFadeOut(binding.firstIcon)
            createFadeOut(binding.secondIcon)
            createFadeOut(binding.thirdIcon)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        binding.root.setOnClickListener(internalClickListener)
    }

    fun setTextColor(@AttrRes colorRes: Int) {
        // The same theme attribute colours both lines, so the title and subtitle match after this
        // call.
        setTextColorAttr(binding.titleText, colorRes)
        setTextColorAttr(binding.subtitleText, colorRes)
    }

    init {
        // Runs after binding is created, because the property initializers above it run first, in
        // declaration order.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.H0)
        attributesArray.apply {
            try {
                val action = getString(R.styleable.I0)
                // If the attribute is absent, getString returns null and the subtitle is left
                // empty.
                binding.subtitleText.text = action
            } finally {
                // Recycling in finally returns the TypedArray even when reading the attribute
                // throws.
                recycle()
            }
        }
    }

}
