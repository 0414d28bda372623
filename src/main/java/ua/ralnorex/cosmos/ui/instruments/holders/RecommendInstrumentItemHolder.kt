/*
 * Binds a recommended instrument card. Every bind stores the item and assigns it to the binding's
 * instrument variable. The icon, change color, change text, trading flags and sell button text are
 * redrawn only when their payload keys pass isUnchanged. onDetached clears currentItem.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.ralmetro.android.databinding.ItemRecommandFavoriteBinding
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.logDebug

class RecommendInstrumentItemHolder(binding: ItemRecommandFavoriteBinding) :
    CosmosViewHolder<InstrumentItem, ItemRecommandFavoriteBinding>(binding) {

    private var currentItem: InstrumentInfoItem? = null

    override fun onDetached() {
        super.onDetached()
        currentItem = null
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        val i = item as InstrumentInfoItem
        currentItem = i
        logDebug(this, "fifi item=$i")
        binding.instrument = i
        if (changePayload.isUnchanged("icon_url"))
            binding.favoriteIcon.loadImageWithError(i.iconUrl, i.defaultIconResId)
        if (changePayload.isUnchanged("diff_value_payload"))
            binding.priceText.setPriceChangeColor(i.diff)
        if (changePayload.isUnchanged("absolute_to_percent_payload")) {
            // The same diffText goes to both priceText and subtitleText. The color of priceText is
            // set from diff under a separate key, so text and color can refresh independently.
            binding.priceText.apply {
                text = i.diffText
            }
            binding.subtitleText.apply {
                text = i.diffText
            }
        }
        if (changePayload.isUnchanged("is_trade_time")) {
            // favorite is bound from isTradingHours, and highlighted from isTradingOpened.
            binding.favorite = i.isTradingHours
        }
        if (changePayload.isUnchanged("is_opened")) {
            binding.highlighted = i.isTradingOpened
        }
        if (changePayload.isUnchanged("sell_text_payload")) {
            binding.changeText.text = i.tradeSellBtnTxt
        }
    }
}
