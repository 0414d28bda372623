/*
 * Shows a loading button as a data-bound container, text and icon whose colours follow the base's
 * layoutEnabled flag. updateLayout sets both the background and the text colour through delegates,
 * then calls init() on each. updateText swaps the spinning icon for text after a short delay, and
 * stop() restarts the icon's rotation. Container taps reach the listener only while layoutEnabled
 * is true.
 */
package ua.ralnorex.cosmos.ui.loading.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MaskLoadingButtonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

@StabilityInferred(parameters = 0)
class MaskLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaskLoadingTickView(context, attrs) {
    private val binding = MaskLoadingButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object {

        private fun dispatchClick(button: MaskLoadingButton, listener: OnClickListener?, view: View) {
            if (button.layoutEnabled && listener != null) {
                listener.onClick(view)
            }
        }

        @JvmStatic
        fun getBinding(button: MaskLoadingButton): MaskLoadingButtonBinding = button.binding
    }

    override fun updateLayout() {
        binding.container.isEnabled = layoutEnabled
        binding.container.delegate
            .setBackgroundColor(ContextCompat.getColor(context, if (layoutEnabled) R.color.F0 else R.color.v))
            .init()

        // The text colour is R.color.E0 when enabled and R.color.w when disabled, and it is set
        // through the delegate and not directly on the view.
        binding.text.delegate
            .setTextColor(ContextCompat.getColor(context, if (layoutEnabled) R.color.E0 else R.color.w))
            .init()
    }

    override fun updateText() {
        if (isTextVisible) {
            binding.icon.clearAnimation()
            binding.icon.visibility = GONE
            // The icon is hidden at once, and the text is set on Main after a 40 ms wait on IO; a
            // blank showingText still replaces the text.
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
        // The rotate animation is kept on the icon so that clearAnimation in updateText can stop
        // it.
        binding.icon.animation = animationRotate
        binding.icon.startAnimation(animationRotate)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Taps on the container go through dispatchClick, so a disabled layout swallows them.
        binding.container.setOnClickListener {
            dispatchClick(this, listener, it)
        }
    }
}
