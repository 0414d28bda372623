package ua.ralnorex.cosmos.ui.notification.list.braze

import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.contentcards.adapters.EmptyContentCardsAdapter

/**
 * Braze's content cards screen with a replaceable empty-state adapter. The adapter set here is the
 * one Braze swaps in whenever the card list is empty.
 */
open class FixContentCardsFragment : ContentCardsFragment() {

    fun setEmptyAdapter(adapter: EmptyContentCardsAdapter) {
        defaultEmptyContentCardsAdapter = adapter
        // When the list is already showing the empty state, the new adapter replaces it at once.
        val recyclerView = contentCardsRecyclerView
        if (recyclerView != null && recyclerView.adapter is EmptyContentCardsAdapter) {
            swapRecyclerViewAdapter(adapter)
        }
    }
}
