/*
 * Holds a card's id, global state, display control and raw campaign JSON together.
 */
package com.moengage.cards.core.internal.model

import com.moengage.cards.core.model.DisplayControl
import org.json.JSONObject

internal class CardPayload(
    val cardId: String,
    val globalCampaignState: GlobalCampaignState,
    val displayControl: DisplayControl,
    val campaignPayload: JSONObject
)
