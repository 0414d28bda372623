package com.moengage.cards.core.model

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

/**
 * @property CardData represents the data.
 * Which is passed to Clients.
 * With AccessibilityData as well for the images presented in the cards
 */

class CardData(
    accountMeta: AccountMeta,
    val cards: List<Card>,
    val staticImagesAccessibilityData: Map<String, AccessibilityData>
) : BaseData(accountMeta) {

    /**
     * The accessibility map is printed as well, together with each card and its whole template.
     */
    override fun toString(): String {
        return "CardData(accountMeta=$accountMeta, cards=$cards, " +
                "staticImagesAccessibilityData=$staticImagesAccessibilityData)"
    }
}
