/*
 * Shows a captioned-image card with an image above its title, description, domain and creation
 * date, and sends taps through the shared click handling. The listener set once in init uses
 * whichever card bindCard stored last, so nothing happens on a tap before the first bind.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import com.braze.models.cards.CaptionedImageCard
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BrazeTopImageItemBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.gartevan.cosmos.utils.loadBitmap
import ua.gartevan.cosmos.utils.toAppTimeZone

class BrazeTopImageItemHolder(private val binding: BrazeTopImageItemBinding) : ContentCardViewHolder(binding.root, false),
    BrazeItemViewHolder<CaptionedImageCard> {
    /**
     * Null until bindCard runs; each bind overwrites it so clicks follow the displayed card.
     */
    private var currentCard: CaptionedImageCard? = null

    init {
        binding.image.clipToOutline = true
        binding.root.setOnClickListener {
            // Marks the card viewed and follows its URL before the action listener below is told
            // of the click.
            handleCardClick(binding.root.context, currentCard)
            // notify the content cards action listener about the click
            currentCard?.let {
                BrazeContentCardsManager.instance.contentCardsActionListener?.onContentCardClicked(binding.root.context, it, null)
            }
        }
    }

    fun bindCard(card: CaptionedImageCard) {
        this.currentCard = card
        loadBitmap(binding.image, card.imageUrl, 0, 0, 0)
        binding.content.title.text = card.title
        binding.content.description.text = card.description
        // The card's domain wins; otherwise the localized default text is used, falling back to an
        // empty string when the application is not a DXMarketApplication or gives no text.
        binding.content.domain.text = card.domain ?: ((binding.content.root.context.applicationContext as? DXMarketApplication)?.localizationManager?.getText(R.string.content_card_default_domain) ?: "")
        binding.content.date.text = SimpleDateFormat(DateFormatPattern.yyyy_MMM_dd_HH_mm.pattern, Locale.ENGLISH).run {
            // Multiplying created by 1000 turns seconds into milliseconds, so 1500000000 becomes
            // 1500000000000; the application must be a CosmosApplication for the cast to succeed.
            toAppTimeZone(binding.root.context.applicationContext as CosmosApplication).format(Date(card.created.times(1000)))
        }
    }

}
