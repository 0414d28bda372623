package com.moengage.cards.core.internal.model

import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.VisibilityStatus
import org.json.JSONObject

/**
 * This class holds the base card information.
 * This class will be used as data holder to retrieve or store base card information.
 */
internal class CardEntity constructor(
    val id: Long,
    val cardId: String,
    val visibilityStatus: VisibilityStatus,
    val category: String,
    val lastUpdatedTime: Long,
    val campaignPayload: JSONObject,
    val isPinned: Boolean,
    val campaignState: CampaignState,
    val deletionTime: Long,
    val isNewCard: Boolean,
    val isDeleted: Boolean,
    val priority: Int
) {
    /**
     * Prints every field, including the full campaign payload JSON. String fields are quoted so
     * empty or whitespace values stay visible in logs.
     */
    override fun toString(): String {
        return "CardEntity(id=$id, cardId='$cardId', visibilityStatus=$visibilityStatus, " +
            "category='$category', lastUpdatedTime=$lastUpdatedTime, " +
            "campaignPayload=$campaignPayload, isPinned=$isPinned, campaignState=$campaignState, " +
            "deletionTime=$deletionTime, isNewCard=$isNewCard, isDeleted=$isDeleted, priority=$priority)"
    }
}
