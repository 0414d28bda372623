package com.moengage.cards.core.model.enums

/**
 * Action kinds a card action can carry; only NAVIGATE is defined.
 */
enum class ActionType {
    NAVIGATE
}
