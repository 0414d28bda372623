package ua.ralnorex.cosmos.ui.custom

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Image span centred vertically on the text line. The drawable must have its bounds set.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawableBounds = drawable.bounds
        // fm is null when only the width is requested, so the metrics are left alone.
        fm?.let {
            val fontMetrics = paint.fontMetricsInt
            val heightText = fontMetrics.descent - fontMetrics.ascent
            val heightImage = drawableBounds.height()
            // Moves the line metrics so the image sits in the middle of the text height.
            val offset = (heightText - heightImage) / 2
            fm.ascent = fontMetrics.ascent + offset
            fm.top = fontMetrics.top + offset
            fm.bottom = fontMetrics.bottom + offset
            fm.descent = fontMetrics.descent + offset
        }
        return drawableBounds.right
    }
}
