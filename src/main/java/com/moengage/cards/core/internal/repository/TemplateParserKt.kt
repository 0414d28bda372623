package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.model.enums.CardStaticImageType

/**
 * Name of each static inbox image in the accessibility data, e.g. EMPTY_STATE is "empty_state".
 */
internal val staticImageNames: Map<CardStaticImageType, String> =
    CardStaticImageType.entries.associateWith { it.name.lowercase() }
