/*
 * Shows one related product row and forwards a tap on it to the navigation handler. bindItem
 * stores the bound item and copies its fields into the binding, while the click listener set once
 * in init reads that stored item.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.view.View

import androidx.core.view.isVisible

import com.ralmetro.android.databinding.ItemInstrumentsRelatedProductBinding

import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.RelatedProductItem

class DetailsRelatedProductViewHolder(
    private val navHandler: NavActionHandler?,
    binding: ItemInstrumentsRelatedProductBinding
) : DetailsBaseViewHolder<RelatedProductItem, ItemInstrumentsRelatedProductBinding>(binding) {
    /**
     * Updated on every bind, before any payload check, so a tap always uses the item most recently
     * bound to this reused holder.
     */
    private var relatedProduct: RelatedProductItem? = null

    init {
        binding.root.setOnClickListener {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(view: View) {
        // Does nothing if no item has been bound yet, the item has no action, or the holder was
        // built with a null handler.
        relatedProduct?.action?.let { navHandler?.handle(it) }
    }


    override fun bindItem(item: RelatedProductItem, changePayload: ChangePayload) {
        relatedProduct = item

        if (changePayload.isUnchanged("BACKGROUND_KEY")) {
            binding.background = item.background
        }
        if (changePayload.isUnchanged("TAG_KEY")) {
            // The footer is shown only for non-null, non-blank tag text; a tag of "  " hides it,
            // though the text is still assigned.
            binding.footerView.isVisible = item.tagText.isNullOrBlank().not()
            binding.footerView.text = item.tagText
        }
        if (changePayload.isUnchanged("NAME_KEY")) {
            binding.subtitleView.text = item.name
        }
        if (changePayload.isUnchanged("PRICE_KEY")) {
            binding.valueView.text = item.priceText
        }
        if (changePayload.isUnchanged("CHANGE_KEY")) {
            binding.titleView.text = item.changeText
            binding.titleView.setPriceChangeColor(item.changeDirection)
        }
    }
}
