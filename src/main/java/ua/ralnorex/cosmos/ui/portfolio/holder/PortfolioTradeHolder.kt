/*
 * Binds an orders header row for one instrument and routes taps on it to navigation or portfolio
 * handlers. bind accepts only OrdersPortfolioInstrumentHeaderItem and stores it in orderHeaderItem
 * for the listeners set in init. It refreshes each view group only when changePayload.isUnchanged
 * returns true for that group's key. The footer views are shown on every bind, and this row has no
 * advanced-order button.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionsOrderHeaderBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrdersPortfolioInstrumentHeaderItem
import ua.gartevan.cosmos.utils.loadImageWithError

@StabilityInferred(parameters = 0)
class PortfolioTradeHolder(
    binding: PositionsOrderHeaderBinding,
    private val navActionHandler: NavActionHandler?,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>?,
) : CosmosViewHolder<CosmosPortfolioItem, PositionsOrderHeaderBinding>(binding) {

    /**
     * startLayout sends navAction, endLayout the portfolio action and iconStart navActionDelete.
     * All of them read orderHeaderItem when tapped, so taps before the first bind do nothing.
     */
    init {
        binding.startLayout.setOnClickListener { view -> onNavClick(this, view) }
        binding.endLayout.setOnClickListener { view -> onPortfolioClick(this, view) }
        binding.iconStart.setOnClickListener { view -> onActionClick(this, view) }
    }

    /**
     * Not cleared when bind returns early for another item type, so the listeners keep the last
     * matching item.
     */
    private var orderHeaderItem: OrdersPortfolioInstrumentHeaderItem? = null

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        if (item !is OrdersPortfolioInstrumentHeaderItem) return
        orderHeaderItem = item
        if (changePayload.isUnchanged("expanded")) {
            updateExpansionState(item)
        }

        if (changePayload.isUnchanged("portfolio_item_source")) {
            val drawId = when (item.portfolioItemSource) {
                PortfolioItemSource.TRADE_LIST -> R.drawable.ic_trade_list_indicator
                else -> 0 // Явно вимикаємо іконку для всього іншого
            }

            // The trade-list indicator sits in the end slot of labelView, and a drawId of 0 leaves
            // that slot empty.
            binding.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawId, 0)
            updateExpansionState(item)
        }

        if (changePayload.isUnchanged("instrument_name")) {
            binding.labelView.text = item.instrumentName
        }

        if (changePayload.isUnchanged("header_item_icon")) {
            if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                // An empty URL hides the icon. The placeholder is only passed to
                // loadImageWithError when a URL is present.
                binding.iconSecond.visibility = View.GONE
            } else {
                binding.iconSecond.visibility = View.VISIBLE
                binding.iconSecond.loadImageWithError(item.instrumentIconUrl, R.drawable.ic_instrument_placeholder)
            }
        }

        // Both footer views are made visible on every bind, while the footer text changes only
        // under orders_count.
        binding.footerTextView.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE

        if (changePayload.isUnchanged("orders_count")) {
            binding.footerTextView.text = item.ordersCount
        }

        if (changePayload.isUnchanged("instrument_price")) {
            // The price goes straight into subtitleView. Unlike the positions headers, "-" gets no
            // special handling and visibility is not changed.
            binding.subtitleView.text = item.instrumentPrice
        }
    }
    private fun updateExpansionState(item: OrdersPortfolioInstrumentHeaderItem) {
        if (item.expanded.value) {
            binding.iconFirst.rotation = 0f
        } else {
            binding.iconFirst.rotation = 180f
        }

        // The title is set only when the expansion state is updated, that is from the expanded or
        // portfolio_item_source blocks.
        binding.titleView.text = localizationManager.getText(R.string.orders_header_title)
    }

    companion object {

        private fun onNavClick(holder: PortfolioTradeHolder,view: View) {
            holder.orderHeaderItem?.navAction?.let { holder.navActionHandler?.handle(it) }
        }

        private fun onPortfolioClick(holder: PortfolioTradeHolder,view: View) {
            holder.orderHeaderItem?.let { item ->
                holder.portfolioActionHandler?.handle(item.action)
            }
        }

        private fun onActionClick(holder: PortfolioTradeHolder,view: View) {
            holder.orderHeaderItem?.navActionDelete?.let { action ->
                holder.navActionHandler?.handle(action)
            }
        }
    }
}
