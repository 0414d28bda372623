/*
 * Shows a loading answer option on a data-bound container, text and icon that follow the base's
 * layoutEnabled flag. updateLayout enables the container and picks its background colour through
 * the container's delegate, then calls init() on it. updateText swaps the spinning icon for text
 * after a short delay, and stop() restarts the icon's rotation. Container taps reach the listener
 * only while layoutEnabled is true.
 */
package ua.ralnorex.cosmos.ui.loading.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MaskLoadingAnswerOtherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

@StabilityInferred(parameters = 0)
class MaskLoadingAnswerOthers @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
)
    : MaskLoadingTickView(context, attrs) {
    private val binding = MaskLoadingAnswerOtherBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object {

        private fun dispatchClick(others: MaskLoadingAnswerOthers, listener: OnClickListener?, view: View) {
            if (others.layoutEnabled && listener != null) {
                listener.onClick(view)
            }
        }

        @JvmStatic
        fun getBinding(others: MaskLoadingAnswerOthers): MaskLoadingAnswerOtherBinding =
            others.binding
    }

    override fun updateLayout() {
        // The background is R.color.F0 when enabled and R.color.v when not.
        binding.container.isEnabled = layoutEnabled
        binding.container.delegate
            .setBackgroundColor(ContextCompat.getColor(context, if (layoutEnabled) R.color.F0 else R.color.v))
            .init()

        binding.text.setTextColor(ContextCompat.getColor(context, if (layoutEnabled) R.color.w else R.color.w))
    }

    override fun updateText() {
        if (isTextVisible) {
            binding.icon.clearAnimation()
            binding.icon.visibility = GONE
            // The icon is hidden at once, and the text is written on Main after a 40 ms wait on
            // IO; a blank showingText still overwrites the previous text.
            GlobalScope.launch(Dispatchers.IO) {
                delay(40)
                launch(Dispatchers.Main) {
                    binding.text.text = showingText
                }
            }
        } else {
            binding.icon.visibility = VISIBLE
        }
    }

    override fun stop() {
        super.stop()
        // The rotate animation is stored on the icon so that updateText can clear it.
        binding.icon.animation = animationRotate
        binding.icon.startAnimation(animationRotate)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener receives the container view and is skipped while layoutEnabled is false,
        // even when one is set.
        binding.container.setOnClickListener {
            dispatchClick(this, listener, it)
        }
    }
}
