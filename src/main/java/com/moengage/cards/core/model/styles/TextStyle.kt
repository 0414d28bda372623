package com.moengage.cards.core.model.styles

/**
 * Widget style with a private font size; toString prints colour then size.
 */
class TextStyle(
    backgroundColor: String,
    private val fontSize: Int,
) : WidgetStyle(backgroundColor) {
    override fun toString(): String {
        return "TextStyle(backgroundColor='$backgroundColor', fontSize=$fontSize)"
    }
}
