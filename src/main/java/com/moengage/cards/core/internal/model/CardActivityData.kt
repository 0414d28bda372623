package com.moengage.cards.core.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Target to hold information from card activity payload.
 */
@Serializable
internal data class CardActivityData constructor(
    @SerialName("card_id")
    val cardId: String,
    @SerialName("show_count")
    val showCount: Long? = null,
    @SerialName("first_delivered")
    val firstDelivered: Long? = null,
    @SerialName("first_seen")
    val firstSeen: Long? = null,
    @SerialName("is_clicked")
    val isClicked: Boolean? = null,
)
