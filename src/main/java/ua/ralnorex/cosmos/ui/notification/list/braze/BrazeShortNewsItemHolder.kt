/*
 * Shows a short-news content card as a row with an image, title, description, domain and creation
 * date, and sends taps through the shared click handling. The click listener is set once in init
 * and reads the card saved by the latest bindCard, so a tap before any bind does nothing.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import com.braze.models.cards.ShortNewsCard
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BrazeEndImageItemBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.gartevan.cosmos.utils.loadBitmap
import ua.gartevan.cosmos.utils.toAppTimeZone

class BrazeShortNewsItemHolder(private val binding: BrazeEndImageItemBinding) : ContentCardViewHolder(binding.root, false),
    BrazeItemViewHolder<ShortNewsCard> {
    /**
     * Replaced on every bind so a recycled holder acts on the card it now shows.
     */
    private var currentCard: ShortNewsCard? = null

    init {
        binding.image.clipToOutline = true
        binding.root.setOnClickListener {
            // Runs before the listener call, so the card is already marked viewed when the
            // listener hears of the click.
            handleCardClick(binding.root.context, currentCard)
            // notify the content cards action listener about the click
            currentCard?.let {
                BrazeContentCardsManager.instance.contentCardsActionListener?.onContentCardClicked(binding.root.context, it, null)
            }
        }
    }

    fun bindCard(card: ShortNewsCard) {
        this.currentCard = card
        loadBitmap(binding.image, card.imageUrl, 0, 0, 0)
        binding.content.title.text = card.title
        binding.content.description.text = card.description
        // Uses the localized default domain when the card has none, or an empty string if the
        // application is not a DXMarketApplication or the lookup gives null.
        binding.content.domain.text = card.domain ?: ((binding.content.root.context.applicationContext as?  DXMarketApplication)?.localizationManager?.getText(R.string.content_card_default_domain) ?: "")
        binding.content.date.text = SimpleDateFormat(DateFormatPattern.yyyy_MMM_dd_HH_mm.pattern, Locale.ENGLISH).run {
            // created is treated as seconds and turned into the milliseconds Date expects, so
            // 1700000000 becomes 1700000000000; the cast requires the application to be a
            // CosmosApplication.
            toAppTimeZone(binding.root.context.applicationContext as CosmosApplication).format(Date(card.created.times(1000)))
        }
    }

}
