package com.moengage.cards.core.internal.model

/**
 * @param showCounts: Key is the unique identifier for a campaign and value is the number of times
 * campaign is shown.
 */
internal class GlobalCampaignState(
    val showCounts: Map<String, Int>,
    val isClicked: Boolean,
    val firstShown: Long,
    val firstReceived: Long
)
