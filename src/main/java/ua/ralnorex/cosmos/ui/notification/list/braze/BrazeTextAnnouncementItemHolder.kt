/*
 * Shows a text-only announcement card with its title, description and creation date, and sends
 * taps through the shared click handling. Its single click listener reads the card stored by the
 * most recent bindCard, so rebinding a recycled holder also redirects its clicks.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.view.ViewGroup

import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.databinding.BrazeTextItemBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.gartevan.cosmos.utils.toAppTimeZone

class BrazeTextAnnouncementItemHolder(private val binding: BrazeTextItemBinding) : ContentCardViewHolder(binding.root, false),
    BrazeItemViewHolder<TextAnnouncementCard> {
    private var currentCard: TextAnnouncementCard? = null

    init {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }?.let {
            binding.root.layoutParams = it
        }
        binding.root.setOnClickListener {
            // Calling this first means the card is marked viewed before the action listener is
            // notified.
            handleCardClick(binding.root.context, currentCard)
            // notify the content cards action listener about the click
            currentCard?.let {
                BrazeContentCardsManager.instance.contentCardsActionListener?.onContentCardClicked(binding.root.context, it, null)
            }
        }
    }

    fun bindCard(card: TextAnnouncementCard) {
        this.currentCard = card
        binding.title.text = card.title
        binding.description.text = card.description
        binding.date.text = SimpleDateFormat(DateFormatPattern.yyyy_MMM_dd_HH_mm.pattern, Locale.ENGLISH).run {
            // The seconds value is scaled by 1000 for Date, for example 1600000000 to
            // 1600000000000, and the date is then formatted in the app's time zone.
            toAppTimeZone(binding.root.context.applicationContext as CosmosApplication).format(Date(card.created.times(1000)))
        }
    }

}
