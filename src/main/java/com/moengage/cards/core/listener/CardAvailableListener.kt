/*
 * Callback contract receiving card data, which may be null, when cards become available.
 */
package com.moengage.cards.core.listener

import com.moengage.cards.core.model.CardData

interface CardAvailableListener {
    fun onCardAvailable(cardData: CardData?)
}
