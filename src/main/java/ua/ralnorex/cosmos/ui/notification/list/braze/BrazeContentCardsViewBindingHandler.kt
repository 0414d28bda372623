/*
 * Lets the Braze content card list draw cards with this app's own layouts. The view type for a
 * position is the card type's numeric value, and onCreateViewHolder turns that value back into a
 * card type before inflating the matching binding inside a holder. onBindViewHolder then gives the
 * card to whichever holder it received. Four card types have their own holders, and any other type
 * gets BrazePlaceholder. The handler has no fields, so it is written to and read from a Parcel as
 * an empty object.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.braze.enums.CardType
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.ralmetro.android.databinding.BrazeBannerBinding
import com.ralmetro.android.databinding.BrazeEndImageItemBinding
import com.ralmetro.android.databinding.BrazeTextItemBinding
import com.ralmetro.android.databinding.BrazeTopImageItemBinding

class BrazeContentCardsViewBindingHandler : IContentCardsViewBindingHandler {

    override fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int): Int {
        // A position outside the list yields -1 instead of an index error.
        if (adapterPosition < 0 || adapterPosition >= cards.size) {
            return -1
        }
        val card = cards[adapterPosition]
        // Using the card type's value as the view type lets onCreateViewHolder recover the type
        // through CardType.fromValue.
        return card.cardType.value
    }

    override fun onCreateViewHolder(context: Context, cards: List<Card>, viewGroup: ViewGroup, viewType: Int): ContentCardViewHolder {
        return when(CardType.fromValue(viewType)) {
            CardType.BANNER -> {
                BrazeBannerHolder(
                    BrazeBannerBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                )
            }

            CardType.CAPTIONED_IMAGE -> {
                BrazeTopImageItemHolder(
                    BrazeTopImageItemBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                )
            }
            CardType.SHORT_NEWS -> {
                BrazeShortNewsItemHolder(
                    BrazeEndImageItemBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                )
            }
            CardType.TEXT_ANNOUNCEMENT -> {
                BrazeTextAnnouncementItemHolder(
                    BrazeTextItemBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                )
            }
            else -> {
                // Every other card type gets a placeholder holder, including any value that
                // fromValue maps to none of the four.
                BrazePlaceholder(context)
            }
        }
    }

    override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: ContentCardViewHolder, adapterPosition: Int) {
        // The position is used directly as an index, so it must lie within cards.
        val card = cards[adapterPosition]

        // If the card is not the class its holder expects, the safe cast skips it and the holder
        // stays unbound. Placeholders match no branch and receive nothing.
        when (viewHolder) {

            is BrazeBannerHolder -> {
                (card as? BannerImageCard)?.let { viewHolder.bindCard(it) }
            }
            is BrazeShortNewsItemHolder -> {
                (card as? ShortNewsCard)?.let { viewHolder.bindCard(it) }
            }
            is BrazeTopImageItemHolder -> {
                (card as? CaptionedImageCard)?.let { viewHolder.bindCard(it) }
            }
            is BrazeTextAnnouncementItemHolder -> {
                (card as? TextAnnouncementCard)?.let { viewHolder.bindCard(it) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written because the handler has no fields, and createFromParcel simply builds a
     * new instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    /**
     * Naming the companion CREATOR makes it the static creator that Android's Parcelable looks up
     * by that field name.
     */
    companion object CREATOR : Parcelable.Creator<BrazeContentCardsViewBindingHandler> {
        override fun createFromParcel(parcel: Parcel): BrazeContentCardsViewBindingHandler = BrazeContentCardsViewBindingHandler()
        override fun newArray(size: Int): Array<BrazeContentCardsViewBindingHandler?> = arrayOfNulls(size)
    }
}
