/*
 * Holds a stored card's identity, state, display control and metadata with its raw campaign JSON,
 * as a read-only holder with no logic beyond toString.
 */
package com.moengage.cards.core.internal.model

import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.DisplayControl
import org.json.JSONObject

internal class CardMeta constructor(
    val id: Long,
    val cardId: String,
    val category: String,
    val isPinned: Boolean,
    val campaignState: CampaignState,
    val deletionTime: Long,
    val displayControl: DisplayControl?,
    val metaData: Map<String, Any>,
    val isNewCard: Boolean,
    val updatedTime: Long,
    val campaignPayload: JSONObject
) {
    /**
     * Prints every field, including the whole campaign payload JSON, so the output can be long.
     */
    override fun toString(): String {
        return "CardMeta(id=$id, cardId='$cardId', category='$category', " +
            "isPinned=$isPinned, campaignState=$campaignState, " +
            "deletionTime=$deletionTime, displayControl=$displayControl, metaData=$metaData, " +
            "isNewCard=$isNewCard, updatedTime=$updatedTime, campaignPayload=$campaignPayload)"
    }
}
