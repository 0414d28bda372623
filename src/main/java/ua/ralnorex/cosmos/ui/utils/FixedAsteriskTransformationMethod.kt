/*
 * Masks the field by always showing six asterisks, whatever the real text is, so even how many
 * characters were typed stays hidden.
 */
package ua.ralnorex.cosmos.ui.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Always shows ******
 * used for security
 */
object FixedAsteriskTransformationMethod : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return "******"
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {}
}
