/*
 * Builds a loading button on a data-bound layout whose label, colours, icon, loading and highlight
 * flags come from XML attributes at construction and from setters later. Each setter writes one
 * binding variable and flushes it at once with executePendingBindings. A background tint list is
 * kept separately and reapplied whenever it changes, and the inner button is clipped to a rounded
 * outline that is invalidated on every layout pass. Taps on the inner button reach the listener
 * only while layoutEnabled is true. updateText hides the overlay and then sets the label, and
 * stop() restarts the overlay's rotate animation.
 */
package ua.ralnorex.cosmos.ui.loading.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CosmosLoadingButtonLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

@StabilityInferred(parameters = 0)
class CosmosLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaskLoadingTickView(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view. Being
     * declared above init, it already exists when init reads the attributes.
     */
    private val binding = CosmosLoadingButtonLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Stays null until a tint comes from the attribute or a setter; while it is null,
     * applyBackgroundTint does nothing and the button keeps its drawable's own colours.
     */
    private var buttonBackgroundTint: ColorStateList? = null

    init {
        // All binding variables are set before a single executePendingBindings, so the layout
        // renders once with every attribute value; the finally block recycles the TypedArray even
        // if a lookup throws.
        val typed = context.obtainStyledAttributes(attrs, R.styleable.n)
        try {
            // labelColor receives a string id (default R.string.Tc) and labelRes a colour id
            // (default R.color.M0), the same pairing setButtonText and setButtonTextColor use
            // below.
            binding.labelColor =
                typed.getResourceId(R.styleable.t, R.string.Tc)
            binding.labelRes = typed.getResourceId(R.styleable.s, R.color.M0)
            binding.buttonColor =
                typed.getResourceId(R.styleable.o, 0)
            binding.loading = typed.getBoolean(R.styleable.q, true)
            binding.highlighted = typed.getBoolean(R.styleable.u, true)
            binding.progressIconRes =
                typed.getResourceId(R.styleable.r, 0)
            // A resource id of 0 means the attribute is absent, so no tint list is built and
            // buttonBackgroundTint stays null.
            typed.getResourceId(R.styleable.p, 0).takeIf { it != 0 }?.let {
                buttonBackgroundTint = ContextCompat.getColorStateList(context, it)
                applyBackgroundTint()
            }
            binding.executePendingBindings()
            setupRoundOutline()
        } finally {
            typed.recycle()
        }
    }

    private fun setupRoundOutline() {
        // Clipping must be switched on for the outline to cut the button's drawing and not only
        // shape its shadow.
        binding.button.clipToOutline = true
        binding.button.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Width and height are read on each call, so a 200x48 button gets a 200x48 rounded
                // rect with this radius.
                val radius = resources.getDimension(R.dimen.r)
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }

    companion object {

        /**
         * The listener runs only when layoutEnabled is true and a listener exists, and it receives
         * the tapped inner view rather than this wrapper.
         */
        private fun dispatchClick(
            button: CosmosLoadingButton,
            listener: OnClickListener?,
            view: View
        ) {
            if (button.layoutEnabled && listener != null) {
                listener.onClick(view)
            }
        }

        @JvmStatic
        fun getBinding(button: CosmosLoadingButton): CosmosLoadingButtonLayoutBinding =
            button.binding
    }

    /**
     * Empty, so layoutEnabled changes nothing visible here and only gates clicks in dispatchClick.
     */
    override fun updateLayout() {
    }

    fun setButtonBackgroundTint(@ColorRes colorRes: Int) {
        buttonBackgroundTint = ContextCompat.getColorStateList(context, colorRes)
        applyBackgroundTint()
    }

    fun setButtonBackgroundTint(colorStateList: ColorStateList) {
        buttonBackgroundTint = colorStateList
        applyBackgroundTint()
    }

    private fun applyBackgroundTint() {
        buttonBackgroundTint?.let {
            ViewCompat.setBackgroundTintList(binding.button, it)
        }
    }

    override fun updateText() {
        if (isTextVisible) {
            binding.overlay.clearAnimation()
            binding.overlay.visibility = GONE
            // Waits 40 ms on IO, then switches to Main to write the label, so the text lands just
            // after the overlay is hidden; a blank showingText leaves the old label in place.
            GlobalScope.launch(Dispatchers.IO) {
                delay(40)
                launch(Dispatchers.Main) {
                    if (showingText.isNotBlank()) {
                        binding.label.text = showingText
                    }
                }
            }
        } else {
            binding.overlay.visibility = VISIBLE
        }
    }

    override fun stop() {
        super.stop()
        // Storing the animation on the overlay as well as starting it lets updateText stop it
        // later with clearAnimation.
        binding.overlay.animation = animationRotate
        binding.overlay.startAnimation(animationRotate)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The handler sits on the inner button, not on this view; passing null still installs a
        // handler, and that handler does nothing.
        binding.button.setOnClickListener {
            dispatchClick(this, listener, it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputes the rounded clip after each layout so it tracks size changes.
        binding.button.invalidateOutline()
    }

    fun setButtonBackground(@DrawableRes resId: Int) {
        binding.buttonColor = resId
        binding.executePendingBindings()
    }

    fun setButtonDisabled(buttonDisabled: Boolean) {
        // The argument goes into the binding's loading variable, which XML defaults to true.
        binding.loading = buttonDisabled
        binding.executePendingBindings()
    }

    fun setButtonEnableOpacity(enableOpacity: Boolean) {
        binding.highlighted = enableOpacity
        binding.executePendingBindings()
    }

    fun setButtonIconRes(@DrawableRes iconRes: Int) {
        binding.progressIconRes = iconRes
        binding.executePendingBindings()
    }

    fun setButtonText(@StringRes resId: Int) {
        // Stored in labelColor, the variable init fills from the string attribute.
        binding.labelColor = resId
        binding.executePendingBindings()
    }

    fun setButtonTextColor(@ColorRes resId: Int) {
        binding.labelRes = resId
        binding.executePendingBindings()
    }
}
