/*
 * Binds the instrument header of a portfolio group: icon, name, price, price colour and an
 * availability indicator, each refreshed only when the check for its payload key passes. Row taps
 * send the item's navAction to the navigation handler. Taps on the tag view instead go to the
 * portfolio action handler as an OpenPortfolioAlertDialog built from the item's symbol and
 * quoteTo.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PortfolioHeaderListItemBinding
import ua.ralnorex.cosmos.base.setTextColorAttr
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.OpenPortfolioAlertDialog
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.HeaderPortfolioItem
import ua.gartevan.cosmos.utils.loadImageWithError

class HeaderPortfolioHolder(
    binding: PortfolioHeaderListItemBinding,
    private val navActionHandler: NavActionHandler?,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>?
) : CosmosViewHolder<CosmosPortfolioItem, PortfolioHeaderListItemBinding>(binding) {

    init {
        binding.root.setOnClickListener { onItemClick(it) }
    }

    private var currentItem: HeaderPortfolioItem? = null

    private fun onItemClick(view: View) {
        currentItem?.navAction?.let { navActionHandler?.handle(it) }
    }

    /**
     * The cast repeats the one in bind and throws for any other item type; quoteTo is then read
     * from the smart-cast item.
     */
    private fun onAlertButtonClick(item: CosmosPortfolioItem, view: View) {
        portfolioActionHandler?.handle(
            OpenPortfolioAlertDialog(
                symbol = (item as HeaderPortfolioItem).instrumentSymbol,
                quoteTo = item.quoteTo
            )
        )
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        item as HeaderPortfolioItem
        currentItem = item

        if (changePayload.isUnchanged("header_item_icon")) {
            // An empty icon URL hides the view with GONE so it takes no space; otherwise the image
            // loads with R.drawable.C2 as its error drawable.
            if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                binding.leadingIcon.visibility = View.GONE
            } else {
                binding.leadingIcon.visibility = View.VISIBLE
                binding.leadingIcon.loadImageWithError(
                    item.instrumentIconUrl,
                    R.drawable.C2
                )
            }
        }

        if (changePayload.isUnchanged("header_name_value_payload")) {
            binding.titleView.text = item.instrumentDisplayName
        }

        if (changePayload.isUnchanged("header_price_value_payload")) {
            binding.changeView.text = item.price
        }

        if (changePayload.isUnchanged("header_item_type")) {
            // INVISIBLE rather than GONE keeps the icon's space, so the header layout stays put
            // when availability changes; the icon is shown only for AVAILABLE.
            binding.trailingIcon.visibility =
                if (item.availabilityStatus != AvailabilityStatus.AVAILABLE) View.INVISIBLE else View.VISIBLE
        }

        if (changePayload.isUnchanged("header_price_color")) {
            setTextColorAttr(binding.changeView, item.priceColor)
        }

        // Set on every bind and outside any payload check, unlike the row listener in init; each
        // call replaces the previous listener with one that captures this bind's item.
        binding.tagView.setOnClickListener { onAlertButtonClick(item, it) }
    }
}
