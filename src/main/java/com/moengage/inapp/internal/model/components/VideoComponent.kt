/*
 * Extends the base component with a string-to-string map; accessibility data is left at the base
 * default of null.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.inapp.internal.model.style.InAppStyle

internal class VideoComponent(
    content: String?,
    style: InAppStyle,
    val staticAccessibilityData: Map<String, String>
) : InAppComponent(content, style) {
    override fun toString(): String {
        return "VideoComponent(staticAccessibilityData=${staticAccessibilityData}), ${super.toString()}"
    }
}
