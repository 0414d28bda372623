/*
 * Shows either a rotating icon or a line of text on MaskLoadingTickView by inflating its own
 * layout and answering the base-class callbacks. The container's enabled state follows
 * layoutEnabled. When isTextVisible turns true, the icon is cleared and hidden, and showingText is
 * written about 40 ms later on the main thread. After the base stop(), the icon's rotation is
 * attached and restarted.
 */
package ua.ralnorex.cosmos.ui.loading.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ralmetro.android.databinding.MaskLoadingTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

class MaskLoadingText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaskLoadingTickView(context, attrs) {

    private val binding: MaskLoadingTextBinding =
        MaskLoadingTextBinding.inflate(LayoutInflater.from(context), this, true)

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

    /**
     * textColor is a color resource id, which is resolved against the view's context before it is
     * handed to the text's delegate.
     */
    fun setLoadingTextColor(@ColorRes textColor: Int) {
        binding.text.delegate.setTextColor(ContextCompat.getColor(context, textColor)).init()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks are taken from the container and forwarded only while layoutEnabled is true, so a
        // disabled view ignores them.
        binding.container.setOnClickListener { if (layoutEnabled) listener?.onClick(it) }
    }
}
