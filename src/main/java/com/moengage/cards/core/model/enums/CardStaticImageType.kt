package com.moengage.cards.core.model.enums

/**
 * Module-internal set of three static card image kinds.
 */
internal enum class CardStaticImageType {
    EMPTY_STATE,
    PIN_CARD,
    LOADING_PLACE_HOLDER
}
