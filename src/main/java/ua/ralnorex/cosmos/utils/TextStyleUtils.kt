package ua.ralnorex.cosmos.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sets the text size from a dimension resource and the typeface from a font resource.
 */
fun TextView.applyTextStyle(@DimenRes textSize: Int, @FontRes font: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    typeface = ResourcesCompat.getFont(context, font)
}
