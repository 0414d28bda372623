package com.moengage.cards.ui.internal.repository

import com.moengage.cards.ui.adapter.CardAdapter
import com.moengage.cards.ui.listener.OnCardClickListener

/**
 * Cache class to store recently used data
 */
internal class CardUiCache {

    /**
     * Stores the clickListener data
     */
    var clickListener: OnCardClickListener? = null

    /**
     * Stores the adapter
     */
    var adapter: CardAdapter? = null
}
