package ua.ralnorex.cosmos.ui.notification.list.braze

import android.view.View

import com.braze.models.cards.BannerImageCard
import com.braze.ui.contentcards.managers.BrazeContentCardsManager
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.ralmetro.android.databinding.BrazeBannerBinding

import ua.gartevan.cosmos.utils.loadBitmap

class BrazeBannerHolder(
    private val binding: BrazeBannerBinding
) : ContentCardViewHolder(binding.root, false), BrazeItemViewHolder<BannerImageCard> {

    /**
     * Clipping to the outline makes the image follow the background shape of the view.
     */
    init {
        binding.bannerImage.clipToOutline = true
        // The whole card is clickable, not only the image.
        binding.root.setOnClickListener { handleClick(it) }
    }

    private var bannerCard: BannerImageCard? = null

    fun bindCard(card: BannerImageCard) {
        bannerCard = card
        // A click before bindCard finds bannerCard still null, so nothing is logged or passed on.
        loadBitmap(binding.bannerImage, card.imageUrl, 0, 0, 0)
    }

    private fun handleClick(view: View) {
        // The click is logged on every click, before the click is passed on.
        bannerCard?.logClick()

        bannerCard?.let {
            // If no listener is registered, the click is dropped.
            BrazeContentCardsManager.instance.contentCardsActionListener?.onContentCardClicked(
                binding.root.context, it, null)
        }
    }
}
