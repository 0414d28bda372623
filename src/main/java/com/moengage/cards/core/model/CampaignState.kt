/*
 * Mutable holder of per-campaign counters and timestamps; only firstReceivedTime is fixed after
 * construction, and toString prints every field.
 */
package com.moengage.cards.core.model

class CampaignState(
    var localShowCount: Long,
    var clicked: Boolean,
    val firstReceivedTime: Long,
    var firstSeenTime: Long,
    var totalShowCount: Long
) {
    override fun toString(): String {
        return "CampaignState(localShowCount=$localShowCount, isClicked=$clicked, " +
                "firstReceived=$firstReceivedTime, firstSeen=$firstSeenTime, totalShowCount=$totalShowCount)"
    }
}
