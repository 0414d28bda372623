package com.moengage.cards.core.model.styles

/**
 * Standalone style holding only a background colour, not a WidgetStyle.
 */
class ContainerStyle(val backgroundColor: String) {
    override fun toString(): String {
        return "ContainerStyle(backgroundColor='$backgroundColor')"
    }
}
