package com.moengage.cards.ui.listener

import com.moengage.cards.ui.model.ClickData

/**
 * Callback invoked when a card is clicked.
 * A callback on the listener is done with following information
 *
 * @see ClickData
 */
interface OnCardClickListener {

    /**
     * Receives the account, card and navigation action of the clicked card.
     */
    fun onCardClick(clickData: ClickData): Boolean
}
