/*
 * Builds a selectable loading button on MaskLoadingTickView by inflating its own layout and
 * answering the base-class callbacks. updateLayout copies layoutEnabled onto the container, and
 * updateText hides the rotating icon and writes showingText once isTextVisible is true. stop
 * restarts the icon's rotation after the base class stops. setLayoutChecked switches the container
 * background and text color between a checked and an unchecked look.
 */
package ua.ralnorex.cosmos.ui.loading.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MaskLoadingButtonSelectBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

class MaskLoadingButtonSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaskLoadingTickView(context, attrs) {

    private val binding: MaskLoadingButtonSelectBinding =
        MaskLoadingButtonSelectBinding.inflate(LayoutInflater.from(context), this, true)

    override fun updateLayout() {
        binding.container.isEnabled = layoutEnabled
    }

    override fun updateText() {
        if (isTextVisible) {
            binding.icon.clearAnimation()
            binding.icon.visibility = View.GONE

            // Show the text on the main thread after a short delay
            GlobalScope.launch(Dispatchers.Default){
                delay(40)
                launch(Dispatchers.Main) {
                    binding.text.text = showingText
                }
            }
        } else {
            binding.icon.visibility = View.VISIBLE
        }
    }

    override fun stop() {
        super.stop()
        binding.icon.setAnimation(animationRotate)
        binding.icon.startAnimation(animationRotate)
    }

    fun setLayoutChecked(layoutChecked: Boolean) {
        binding.container.background = ContextCompat.getDrawable(
            context,
            if (layoutChecked) R.drawable.se else R.drawable.re
        )
        binding.text.delegate.setTextColor(ContextCompat.getColor(context, if (layoutChecked) R.color.F1 else R.color.G1))
            .init()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is wrapped and attached to the container rather than to this view, so
        // clicks made while layoutEnabled is false are dropped. Passing null still installs a
        // wrapper, which then does nothing.
        binding.container.setOnClickListener { if (layoutEnabled) listener?.onClick(it) }
    }
}
