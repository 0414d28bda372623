/*
 * Restyles the Braze content card list each time view state is restored. It clears the existing
 * item decorations, then adds bottom padding, a theme background colour and one divider. It also
 * registers a scroll listener that logs impressions for nearly fully shown cards and asks Braze to
 * refresh its cards on every scroll callback. The work runs after the base class has restored its
 * own state. The recycler view is reached through null-safe calls, so each step is skipped when
 * that view does not exist.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braze.Braze
import com.ralmetro.android.R

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.common.adapter.HorizontalDividerItemDecoration
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.gartevan.cosmos.utils.getThemeColor

class BrazeContentCardsFragment : FixContentCardsFragment() {

    private val brazeManager: BrazeManager by inject()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Removing every decoration first keeps repeated restores from stacking extra dividers on
        // the same list.
        while ((contentCardsRecyclerView?.itemDecorationCount ?: 0) > 0)
            contentCardsRecyclerView?.removeItemDecorationAt(0)

        resources.getDimension(R.dimen.content_cards_bottom_padding)
        val paddingBottom = resources.getDimension(R.dimen.content_cards_bottom_padding).toInt()
        contentCardsRecyclerView?.setPadding(
            0, 0, 0, paddingBottom)
        // With clipping off, the last card can scroll up into the padded area instead of being cut
        // off at its edge.
        contentCardsRecyclerView?.clipToPadding = false

        context?.let {
            val backgroundColor = it.getThemeColor(R.attr.content_cards_background_color)
            contentCardsRecyclerView?.setBackgroundColor(backgroundColor)
        }

        contentCardsRecyclerView?.let {
            it.addItemDecoration(
                    HorizontalDividerItemDecoration(it.context)
            )
        }

        contentCardsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Log impression events on RecyclerView scroll
                val layoutManager = contentCardsRecyclerView?.layoutManager as LinearLayoutManager
                trackVisibleCards(
                    brazeManager,
                    layoutManager,
                    findCardId = { position ->
                        cardAdapter?.getCardAtIndex(position)?.id
                    }
                )
                // Runs on each scroll callback, so even a small scroll requests a fresh set of
                // cards.
                Braze.getInstance(requireContext()).requestContentCardsRefresh(true)
            }
        })

        setEmptyAdapter(BrazeEmptyAdapter())
    }
}
