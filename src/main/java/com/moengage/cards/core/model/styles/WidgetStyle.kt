package com.moengage.cards.core.model.styles

/**
 * Open base style holding a background colour that subclasses pass through.
 */
open class WidgetStyle(open val backgroundColor: String) {
    override fun toString(): String {
        return "WidgetStyle(backgroundColor='$backgroundColor')"
    }
}
