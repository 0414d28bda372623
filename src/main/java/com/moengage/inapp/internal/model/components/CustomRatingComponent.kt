/*
 * Models a rating component with no text content, holding image components keyed by string
 * alongside the inherited style.
 */
package com.moengage.inapp.internal.model.components

import com.moengage.inapp.internal.model.style.InAppStyle

internal class CustomRatingComponent(
    style: InAppStyle, // Basic style
    val ratingIcons: Map<String, ImageComponent>
) : InAppComponent(null, style) {
    override fun toString(): String {
        return "CustomRatingComponent{style=${super.toString()},ratingIcons=$ratingIcons}"
    }
}
