/*
 * Holds account, category, tab flag, card and image accessibility state, all private and all but
 * one nullable, with toString as the only way the shown code reads them.
 */
package com.moengage.cards.core.model

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.core.model.AccountMeta

class CardInfo {
    private var accountMeta: AccountMeta? = null

    // categories present in the cards
    private var categories: List<String>? = null
    /**
     * Starts false and, unlike the other fields, is never null.
     */
    private var shouldShowAllTab = false

    private var cards: List<Card>? = null

    private var staticImagesAccessibilityData: Map<String, AccessibilityData>? = null

    override fun toString(): String {
        return "CardInfo(accountMeta=$accountMeta, categories=$categories, " +
                "shouldShowAllTab=$shouldShowAllTab, cards=$cards, " +
                "staticImagesAccessibilityData=$staticImagesAccessibilityData)"
    }
}
