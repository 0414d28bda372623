/*
 * Binds a positions instrument header onto a recycled row and routes taps on it to navigation or
 * portfolio handlers. bind accepts only PositionsInstrumentHeaderItem and records it in headerItem
 * for the listeners set in init. It then refreshes each group of views only when
 * changePayload.isUnchanged returns true for that group's key. Header visibility, the amount views
 * and the price visibility are reapplied on every bind. The advanced-order icon gets a listener
 * tied to the current item only when that item is available and comes from the trade list.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionsInstrumentHeaderBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrderFromPortfolio
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.utils.setDrawableWithInset
import ua.gartevan.cosmos.utils.loadImageWithError

@StabilityInferred(parameters = 0)
class PortfolioInstrumentTradeHolder(
    binding: PositionsInstrumentHeaderBinding,
    private val navActionHandler: NavActionHandler?,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>?,
) : CosmosViewHolder<CosmosPortfolioItem, PositionsInstrumentHeaderBinding>(binding) {

    /**
     * Here rowFirst opens navAction and rowSecond sends the portfolio action. These listeners
     * outlive binds and read headerItem when tapped, so taps before the first bind do nothing.
     */
    init {
        binding.rowFirst.setOnClickListener { view -> onNavClick(this, view) }
        binding.rowSecond.setOnClickListener { view -> onPortfolioClick(this, view) }
        binding.iconFirst.setOnClickListener { view -> onActionClick(this, view) }
    }
    /**
     * Keeps its previous value when bind gets another item type, because the type check returns
     * before this assignment.
     */
    private var headerItem: PositionsInstrumentHeaderItem? = null

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Перевіряємо, чи це потрібний нам елемент
        if (item !is PositionsInstrumentHeaderItem) return
        headerItem = item
        // Both helpers take the item directly, so this block does not depend on headerItem being
        // set.
        if (changePayload.isUnchanged("expanded")) {
            updateExpansionState(item)
            updateButtonVisibility(item)
        }

        if (changePayload.isUnchanged("portfolio_item_source")) {
            val drawId = when (item.portfolioItemSource) {
                PortfolioItemSource.TRADE_LIST -> R.drawable.ic_trade_list_indicator
                else -> 0 // Явно вимикаємо іконку для всього іншого
            }

            // A drawId of 0 leaves the end slot empty, and the start, top and bottom slots are
            // always cleared.
            binding.badgeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawId, 0)
            updateExpansionState(item)
            updateButtonVisibility(item)
        }

        if (changePayload.isUnchanged("instrument_name")) {
            binding.badgeText.text = item.instrumentName
        }

        if (changePayload.isUnchanged("header_item_icon")) {
            // An empty URL hides the icon. The placeholder is only passed to loadImageWithError
            // when a URL is present.
            if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                binding.iconThird.visibility = View.GONE
            } else {
                binding.iconThird.visibility = View.VISIBLE
                binding.iconThird.loadImageWithError(item.instrumentIconUrl, R.drawable.ic_instrument_placeholder)
            }
        }

        // showHeader is applied on every bind whatever the change payload holds, so layoutSecond
        // follows the current item.
        binding.layoutSecond.visibility = if (item.showHeader) View.VISIBLE else View.GONE

        // updateButtonVisibility is applied to textThird on every bind. The instrument_price
        // block below can additionally hide it.
        binding.textFifth.visibility = View.VISIBLE
        binding.textFourth.visibility = View.VISIBLE
        updateButtonVisibility(item)

        if (changePayload.isUnchanged("POSITIONS_INSTRUMENT_ROOT_VIEW_BG_COLOR")) {
            binding.rowThird.setBackgroundColor(
                ContextCompat.getColor(context, item.rootViewBgColor)
            )
        }

        if (changePayload.isUnchanged("net_amount")) {
            binding.textFifth.text = item.netAmount
        }

        if (changePayload.isUnchanged("is_buy")) {
            val arrowUpDrawableId: Int
            val rectangleBgId: Int

            // Because of the == true comparison, both false and null fall into the sell branch.
            if (item.isBuy == true) {
                arrowUpDrawableId = R.drawable.ic_arrow_buy
                rectangleBgId = R.drawable.bg_buy_rectangle
            } else {
                arrowUpDrawableId = R.drawable.ic_arrow_sell
                rectangleBgId = R.drawable.bg_sell_rectangle
            }

            // The side arrow and background go on textFifth, which also holds netAmount.
            setDrawableWithInset(
                binding.textFifth,
                arrowUpDrawableId,
                4f,
            )
            binding.textFifth.setBackgroundResource(rectangleBgId)
        }

        if (changePayload.isUnchanged("total_pnl_amount")) {
            binding.textSecond.text = item.totalPnlAmount
            binding.textSecond.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.pnlPositive) R.color.pnl_positive else R.color.pnl_negative,
                ),
            )
        }

        if (changePayload.isUnchanged("instrument_price")) {
            // Example: an expanded TRADE_LIST item priced "-" is first shown by
            // updateButtonVisibility, then hidden here. A collapsed item stays hidden whatever its
            // price.
            if ("-" == item.instrumentPrice) binding.textThird.visibility = View.GONE
            binding.textThird.text = item.instrumentPrice
        }

        // This switches iconFourth on or off. The listener captures the item already narrowed to
        // PositionsInstrumentHeaderItem above.
        if (item.availabilityStatus == AvailabilityStatus.AVAILABLE &&
            item.portfolioItemSource == PortfolioItemSource.TRADE_LIST
        ) {
            // Rebuilt on each bind so a recycled row cannot open an order for an earlier item. The
            // else branch drops the old listener.
            binding.iconFourth.visibility = View.VISIBLE
            binding.iconFourth.setOnClickListener { view -> onAdvancedOrderClick(this, item, view) }
        } else {
            binding.iconFourth.visibility = View.GONE
            binding.iconFourth.setOnClickListener(null)
        }
    }
    private fun updateButtonVisibility(item: PortfolioInstrumentHeaderItem) {
        // Visible only for an expanded item from the trade list. There is no type test here, so
        // any PortfolioInstrumentHeaderItem is judged on those two fields.
        binding.textThird.visibility =
            if (
                item.expanded.value &&
                item.portfolioItemSource == PortfolioItemSource.TRADE_LIST
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
    private fun updateExpansionState(item: PositionsInstrumentHeaderItem) {
        if (item.expanded.value) {
            binding.iconSecond.rotation = 0f
        } else {
            binding.iconSecond.rotation = 180f
        }

        // The title text is refreshed only when this runs from the expanded or
        // portfolio_item_source blocks.
        binding.textFirst.text = localizationManager.getText(R.string.positions_header_title)
    }
    companion object {

        private fun onNavClick(holder: PortfolioInstrumentTradeHolder,view: View) {
            // A null headerItem, navAction or navActionHandler makes the tap a no-op.
            holder.headerItem?.navAction?.let { holder.navActionHandler?.handle(it) }
        }

        private fun onPortfolioClick(holder: PortfolioInstrumentTradeHolder,view: View) {
            // Only this path uses portfolioActionHandler, passing item.action.
            holder.headerItem?.let { item ->
                holder.portfolioActionHandler?.handle(item.action)
            }
        }

        private fun onActionClick(holder: PortfolioInstrumentTradeHolder,view: View) {
            // navActionDelete goes to the same navActionHandler as navAction. A null value ignores
            // the tap.
            holder.headerItem?.navActionDelete?.let { action ->
                holder.navActionHandler?.handle(action)
            }
        }

        private fun onAdvancedOrderClick(
            holder: PortfolioInstrumentTradeHolder,
            headerItem: CosmosPortfolioItem,
            view: View,
        ) {
            // The parameter shadows the holder field of the same name. The as cast holds for the
            // item passed from bind, which was already narrowed, and after it the compiler treats
            // headerItem as that type for isTrading and openTime.
            holder.navActionHandler?.handle(
                OpenAdvancedOrderFromPortfolio(
                    (headerItem as PositionsInstrumentHeaderItem).instrumentSymbol,
                    headerItem.isTrading,
                    headerItem.openTime
                )
            )
        }
    }
}
