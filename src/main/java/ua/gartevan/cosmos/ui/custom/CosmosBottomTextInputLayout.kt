/*
 * Displays a TextInputLayout error as a popup view placed inside the layout's internal FrameLayout
 * and anchored to the error icon. setError passes the text to showPopup. After layout, showPopup
 * removes the popup for blank text, or inflates it once and updates its text. Once the popup is
 * laid out, the frame's earlier height is restored. After the frame's next layout,
 * updatePopupPosition turns the error icon's bounds into right and top margins. popupBinding is
 * the only state, and null means no popup is attached.
 */
package ua.gartevan.cosmos.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.databinding.ErrorPopupBottomLayoutBinding
import ua.ralnorex.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.collapseHintSpace
import ua.gartevan.cosmos.utils.findViewOfType

class CosmosBottomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    /**
     * The frame is looked up again on every access and throws IllegalStateException when none is
     * found.
     */
    private val frameLayout: FrameLayout
        get() = findViewOfType<FrameLayout>()
            ?: error("FrameLayout not found")

    private var popupBinding: ErrorPopupBottomLayoutBinding? = null

    init {
        // Negative top margins push the popup outside the frame, so clipping is turned off here
        // and on the parent.
        clipChildren = false
    }

    private fun updatePopupPosition(popupHeight: Int) {
        val endIcon = findViewById<CheckableImageButton>(R.id.text_input_error_icon)
        val endIconRect = Rect()
        endIcon.getDrawingRect(endIconRect)
        // The icon must be a descendant of the frame; after this call the rect holds its bounds in
        // frame coordinates.
        frameLayout.offsetDescendantRectToMyCoords(endIcon, endIconRect)

        popupBinding?.root?.apply {
            val lp = (layoutParams as FrameLayout.LayoutParams)
            lp.rightMargin = computeRightMargin(frameLayout, endIconRect.left, endIconRect.right)
            lp.topMargin = computeTopMargin(popupHeight, endIconRect.bottom, endIconRect.top)
            layoutParams = lp
        }
    }

    private fun computeRightMargin(
        frameLayout: FrameLayout,
        checkableButtonRectLeft: Int,
        checkableButtonRectRight: Int
    ): Int {
        // Example: a frame width of 400 and an icon spanning 260 to 284 give a center of 272. With
        // a 40 px inset the margin is 88, so under right gravity the popup's right edge sits 40 px
        // right of the icon center.
        val horizontalCenter = (checkableButtonRectLeft + checkableButtonRectRight) / 2
        return frameLayout.width - horizontalCenter - context.dpToPx(16.0)
    }

    private fun showPopup(text: String) {
        doOnLayout {
            if (text.isBlank()) {
                popupBinding?.let {
                    frameLayout.removeView(it.root)
                    popupBinding = null
                }
                return@doOnLayout
            }

            if (popupBinding == null) {
                val binding = ErrorPopupBottomLayoutBinding.inflate(LayoutInflater.from(context))
                val oldFrameLayoutHeight = frameLayout.height
                frameLayout.addView(
                    binding.root,
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT)
                )
                // Adding a wrap-content child can grow the frame, and the popup's height is known
                // only after its own layout.
                binding.root.doOnLayout {
                    val popupHeight = binding.root.measuredHeight
                    // Restore the frame's height from before the popup was added
                    frameLayout.updateLayoutParams<ViewGroup.LayoutParams> { height = oldFrameLayoutHeight }
                    frameLayout.doOnLayout {
                        updatePopupPosition(popupHeight)
                    }
                }
                popupBinding = binding
            }
            popupBinding?.setText(text)
        }
    }

    private fun computeTopMargin(
        popupHeight: Int,
        checkableButtonRectBottom: Int,
        checkableButtonRectTop: Int
    ): Int {
        val offset = -popupHeight
        val vericalCenter = (checkableButtonRectBottom + checkableButtonRectTop) / 2
        // Example: an icon spanning 20 to 44 gives a center of 32. A popup height of 60 and a 30
        // px inset give -58, so the popup's bottom sits 30 px above the icon center.
        return vericalCenter + offset - context.dpToPx(12.0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as ViewGroup).clipChildren = false
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Null becomes empty, which showPopup treats as blank, so the popup is removed.
        val pendingText = errorText?.toString() ?: ""
        showPopup(pendingText)
        collapseHintSpace()
    }
}
