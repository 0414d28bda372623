/*
 * Per-card metadata bundling display rules, campaign counters and the raw campaign JSON; pinned,
 * deletionTime and isNewCard are var so callers can change them in place.
 */
package com.moengage.cards.core.model

import org.json.JSONObject

/**
 * @property MetaData handles the card's meta data
 * along with the payload and campaign state
 */

class MetaData(
    var pinned: Boolean,
    val campaignState: CampaignState,
    var deletionTime: Long,
    val displayControl: DisplayControl,
    val metaDataMap: Map<String, Any>,
    var isNewCard: Boolean,
    val updatedTime: Long,
    private val campaignPayload: JSONObject
) {

    /**
     * Embeds the JSON payload's own string form, so output grows with the payload.
     */
    override fun toString(): String {
        return "MetaData(isPinned=$pinned, campaignState=$campaignState, " +
                "deletionTime=$deletionTime, displayControl=$displayControl, " +
                "metaData=$metaDataMap, isNewCard=$isNewCard, " +
                "updatedTime=$updatedTime, campaignPayload=$campaignPayload)"
    }
}
