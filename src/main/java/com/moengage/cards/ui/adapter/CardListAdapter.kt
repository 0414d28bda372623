/*
 * Connects a RecyclerView to a pluggable CardAdapter. The item count and the card at each position
 * come from a local card list, while view types, holder creation and binding are passed to the
 * CardAdapter together with that card. updateCards replaces the list and the static-image
 * accessibility data and refreshes every row. removeCard drops one card from the list and then
 * deletes it through MoECardHelper.
 */
package com.moengage.cards.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.cards.core.MoECardHelper
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.CardStaticImageType

/**
 * @suppress
 *
 */
class CardListAdapter(
    private val context: Context,
    private val cardAdapter: CardAdapter
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * removeCard casts this list to MutableList, so any list given to updateCards must be mutable
     * for removal to work.
     */
    private var cardList: List<Card> = arrayListOf()

    internal var accessibilityData: Map<CardStaticImageType, AccessibilityData> = mapOf()
        private set

    fun removeCard(position: Int, card: Card) {
        (cardList as MutableList<Card>).removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows after the removed one so their positions match the shortened list.
        notifyItemRangeChanged(position, cardList.size)
        MoECardHelper.deleteCard(context, card)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        cardAdapter.run {
            val cardItem = this@CardListAdapter.cardList[position]
            onBindViewHolder(viewHolder, position, cardItem, this@CardListAdapter)
            // Runs after every bind, so a card that scrolls back into view is reported as viewed
            // again.
            MoECardHelper.onCardViewed(context, cardItem)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ViewHolder {
        return cardAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    internal fun updateCards(cardList: List<Card>, staticImagesAccessibilityData: Map<CardStaticImageType, AccessibilityData>) {
        this.cardList = cardList
        this.accessibilityData = staticImagesAccessibilityData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun getItemViewType(position: Int): Int {
        val card = cardList[position]
        return cardAdapter.getItemViewType(position, card)
    }
}
