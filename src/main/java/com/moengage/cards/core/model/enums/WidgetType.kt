package com.moengage.cards.core.model.enums

/**
 * Three widget kinds, image, text and button, as plain constants.
 */
enum class WidgetType {
    IMAGE,
    TEXT,
    BUTTON
}
