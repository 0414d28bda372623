/*
 * Declares the three hooks a card list hands off to an implementation: choosing a view type per
 * card, creating a holder for a type, and binding a card into a holder.
 */
package com.moengage.cards.ui.adapter

import android.view.ViewGroup
import androidx.annotation.Keep
import com.moengage.cards.core.model.Card

/**
 * @suppress
 *
 */
@Keep
abstract class CardAdapter {

    abstract fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder

    abstract fun getItemViewType(
        position: Int,
        card: Card
    ): Int

    abstract fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        card: Card,
        cardListAdapter: CardListAdapter
    )
}
