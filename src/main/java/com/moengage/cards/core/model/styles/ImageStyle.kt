package com.moengage.cards.core.model.styles

/**
 * Widget style adding nothing beyond background colour; only toString differs.
 */
class ImageStyle(backgroundColor: String) : WidgetStyle(backgroundColor) {
    override fun toString(): String {
        return "ImageStyle(backgroundColor='$backgroundColor')"
    }
}
