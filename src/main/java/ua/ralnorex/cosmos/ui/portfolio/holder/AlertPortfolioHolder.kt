/*
 * Binds an alert row in a portfolio list and passes its two taps to the navigation handler. bind
 * stores the item and refreshes the amount text and icon style per payload key. The leading icon
 * sends the item's delete action and the row sends its edit action, both read from the last bound
 * item.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import com.ralmetro.android.databinding.PortfolioAlertItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.applyAlertIconStyle
import ua.ralnorex.cosmos.ui.portfolio.items.AlertPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem

class AlertPortfolioHolder(
    binding: PortfolioAlertItemBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<CosmosPortfolioItem, PortfolioAlertItemBinding>(binding) {

    /**
     * Listeners are set once per holder and read currentItem at tap time, so a recycled holder
     * acts on the item bound last; before any bind, both taps do nothing.
     */
    init {
        binding.apply {
            leadingIcon.setOnClickListener { onActionClick(it) }
            root.setOnClickListener { onItemClick(it) }
        }
    }

    private var currentItem: AlertPortfolioItem? = null

    private fun onActionClick(view: View) {
        currentItem?.navActionDelete?.let { navActionHandler?.handle(it) }
    }

    private fun onItemClick(view: View) {
        currentItem?.navActionEdit?.let { navActionHandler?.handle(it) }
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Throws ClassCastException if the adapter hands this holder another item type.
        item as AlertPortfolioItem
        currentItem = item
        if (changePayload.isUnchanged("item_amount_value_payload")) {
            binding.messageView.text = item.amount
        }
        if (changePayload.isUnchanged("item_type")) {
            applyAlertIconStyle(binding.leadingIcon, item.availabilityStatus)
        }
    }
}
