package ua.ralnorex.cosmos.ui.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * - This custom [MetricAffectingSpan] allows applying a **custom [Typeface]** to parts of a [String]
 *   (for example, to highlight a currency symbol or decimal part with a different font).
 * - Unlike default spans, it uses [MetricAffectingSpan] so the updated font properly affects
 *   **text measurement and layout** (important for [TextView] wrapping and alignment).
 * - Typically used for dynamic [String] resources where parts of the text need different typefaces
 *   (e.g., "100.00 USD" with "100.00" in a custom font and "USD" in another).
 *
 * ###  Example:
 * ```
 * val text = "100.00 USD"
 * val spannable = SpannableString(text)
 * spannable.setSpan(
 *     CustomTypefaceSpan(robotoBold),
 *     0,
 *     6,
 *     Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
 * )
 * textView.text = spannable
 * ```
 */
open class CustomTypefaceSpan(private val customTypeface: Typeface) : MetricAffectingSpan() {
    private fun applyTypeface(paint: TextPaint) {
        // The whole typeface is replaced, so a typeface set on the paint by an earlier span is not
        // merged with it.
        paint.typeface = customTypeface
    }

    /**
     * Both overrides are needed: this one sets the glyphs that are drawn, and updateMeasureState
     * sets the widths used for layout, so they stay in agreement.
     */
    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }
}
