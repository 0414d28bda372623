/*
 * Carries the account metadata, the clicked card and its navigation action as one BaseData value
 * handed to click listeners.
 */
package com.moengage.cards.ui.model

import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

/**
 * Data describing a click on a card
 *
 * @see [OnCardClickListener]
 */
class ClickData(
    accountMeta: AccountMeta,
    val card: Card,
    val navigationAction: NavigationAction
) : BaseData(accountMeta) {

    /**
     * Includes the account metadata inherited from BaseData alongside the card and action, so a
     * logged click shows all three.
     */
    override fun toString(): String {
        return "ClickData(accountMeta=${super.accountMeta}, card=$card, navigationAction=$navigationAction)"
    }
}
