package com.moengage.cards.core.model.styles

/**
 * Widget style adding a private font size to the inherited background colour.
 */
class ButtonStyle(
    backgroundColor: String,
    private val fontSize: Int,
) : WidgetStyle(backgroundColor) {
    override fun toString(): String {
        return "ButtonStyle(fontSize=$fontSize, backgroundColor=$backgroundColor)"
    }
}
