package com.moengage.cards.core.model.enums

/**
 * Two card template kinds, BASIC and ILLUSTRATION, with no data.
 */
enum class TemplateType {
    BASIC,
    ILLUSTRATION
}
