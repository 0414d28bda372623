/*
 * Binds a positions instrument header, in its detail variant, onto a recycled row and sends taps
 * on it to navigation or portfolio handlers. bind keeps only PositionsInstrumentHeaderItem values
 * and stores the latest one in headerItem. It then refreshes groups of views, each guarded by
 * changePayload.isUnchanged for its own key, while a few visibility settings run on every bind.
 * The click listeners are set once in init and read headerItem when tapped, so they act on the
 * last bound item and do nothing before the first bind.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderMutiBinding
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
class PortfolioInstrumentDetailTradeHolder(
    binding: PositionsInstrumentDetailHeaderMutiBinding,
    private val navActionHandler: NavActionHandler?,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>?,
) : CosmosViewHolder<CosmosPortfolioItem, PositionsInstrumentDetailHeaderMutiBinding>(binding) {

    /**
     * Here rowSecond leads to navAction and rowFirst to the portfolio action. Each listener passes
     * the holder itself to a companion function, which reaches its private fields through it.
     */
    init {
        binding.rowSecond.setOnClickListener { view -> onNavClick(this, view) }
        binding.rowFirst.setOnClickListener { view -> onPortfolioClick(this, view) }
        binding.iconFirst.setOnClickListener { view -> onActionClick(this, view) }
    }
    /**
     * Assigned only after the type check in bind passes, so an item of another type leaves the
     * previously bound item in place for the listeners.
     */
    private var headerItem: PositionsInstrumentHeaderItem? = null

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Якщо в списку прийде не PositionsInstrumentHeaderItem - виходимо з методу.
        if (item !is PositionsInstrumentHeaderItem) return

        // Тепер ми точно знаємо, що це PositionsInstrumentHeaderItem.
        headerItem = item

        // This block rotates the chevron, rewrites the title and recomputes textThird.
        // updateExpansionState relies on headerItem having been assigned just above.
        if (changePayload.isUnchanged("expanded")) {
            resetContent()
            updateExpansionState()
            updatePriceVisibility(item)
        }
        if (changePayload.isUnchanged("bothBuyAndSellExist")) {
            resetContent()
        }
        if (changePayload.isUnchanged("portfolio_item_source")) {
            val drawId = when (item.portfolioItemSource) {
                PortfolioItemSource.TRADE_LIST -> R.drawable.ic_trade_list_indicator
                else -> 0 // Явно вимикаємо іконку для всього іншого
            }

            // Only the end slot receives drawId. A drawId of 0 leaves it empty, and the other
            // three slots are always cleared.
            binding.badgeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawId, 0)
            updateExpansionState()
            updatePriceVisibility(item)
        }
        if (changePayload.isUnchanged("instrument_name")) {
            binding.badgeText.text = item.instrumentName
        }
        if (changePayload.isUnchanged("header_item_icon")) {
            // An empty URL hides the icon outright. The placeholder drawable is only handed to
            // loadImageWithError when a URL is present.
            if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                binding.iconThird.visibility = View.GONE
            } else {
                binding.iconThird.visibility = View.VISIBLE
                binding.iconThird.loadImageWithError(item.instrumentIconUrl, R.drawable.ic_instrument_placeholder)
            }
        }
        // These lines run on every bind. textThird follows updatePriceVisibility here, and the
        // instrument_price block below can additionally hide it.
        binding.textSixth.visibility = View.VISIBLE
        binding.textFourth.visibility = View.VISIBLE
        binding.textFifth.visibility = View.GONE
        updatePriceVisibility(item)

        // rootViewBgColor is used as a color resource id and resolved against the holder's
        // context.
        if (changePayload.isUnchanged("POSITIONS_INSTRUMENT_ROOT_VIEW_BG_COLOR")) {
            (binding.rowThird).setBackgroundColor(
                ContextCompat.getColor(context, item.rootViewBgColor)
            )
        }
        if (changePayload.isUnchanged("net_amount")) {
            binding.textSixth.text = item.netAmount
        }
        if (changePayload.isUnchanged("is_buy")) {
            val arrowUpDrawableId: Int
            val rectangleBgId: Int

            // The == true comparison sends both false and null to the sell branch, so an item
            // without a side gets the sell arrow and background.
            if (item.isBuy == true) {
                arrowUpDrawableId = R.drawable.ic_arrow_buy
                rectangleBgId = R.drawable.bg_buy_rectangle
            } else {
                arrowUpDrawableId = R.drawable.ic_arrow_sell
                rectangleBgId = R.drawable.bg_sell_rectangle
            }

            setDrawableWithInset(
                binding.textSixth,
                arrowUpDrawableId,
                4f,
            )
            binding.textSixth.setBackgroundResource(rectangleBgId)
        }
        if (changePayload.isUnchanged("total_pnl_amount")) {
            binding.textSecond.text = item.totalPnlAmount
            // The color comes from pnlPositive alone; the amount string is shown as given.
            binding.textSecond.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.pnlPositive) R.color.pnl_positive else R.color.pnl_negative,
                ),
            )
        }
        if (changePayload.isUnchanged("instrument_price")) {
            // Example: an expanded TRADE_LIST item priced "-" gets textThird VISIBLE from
            // updatePriceVisibility above, then GONE here, and its text is still set to "-". This
            // block can only hide textThird, never show it.
            if ("-" == item.instrumentPrice) binding.textThird.visibility = View.GONE
            binding.textThird.text = item.instrumentPrice
        }
        // This switches iconFourth on or off. The listener captures this bind's item rather than
        // reading headerItem.
        if (item.availabilityStatus == AvailabilityStatus.AVAILABLE &&
            item.portfolioItemSource == PortfolioItemSource.TRADE_LIST
        ) {
            // Rebuilding the listener on each bind keeps a recycled holder from opening an order
            // for an earlier item. The else branch clears the old listener when the icon is
            // hidden.
            binding.iconFourth.visibility = View.VISIBLE
            binding.iconFourth.setOnClickListener { view -> onAdvancedOrderClick(this, item, view) }
        } else {
            binding.iconFourth.visibility = View.GONE
            binding.iconFourth.setOnClickListener(null)
        }
    }

    private fun resetContent() {
    }

    /**
     * Видимість ціни в хедері позиції з панелі Trade: лише для розгорнутого елемента.
     */
    private fun updatePriceVisibility(item: PortfolioInstrumentHeaderItem) {
        // All three conditions must hold. The type test is needed because the parameter is the
        // wider PortfolioInstrumentHeaderItem. Example: a collapsed TRADE_LIST item and an
        // expanded item from another source both get GONE.
        binding.textThird.visibility =
            if (
                item.expanded.value &&
                item.portfolioItemSource == PortfolioItemSource.TRADE_LIST &&
                item is PositionsInstrumentHeaderItem
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
    private fun updateExpansionState() {
        // Does nothing until bind has stored an item, which is why bind assigns headerItem before
        // its first call here.
        val item = headerItem ?: return
        if (item.expanded.value) {
            binding.iconSecond.rotation = 0f
        } else {
            binding.iconSecond.rotation = 180f
        }

        // The title is set only when this method runs from the expanded or portfolio_item_source
        // blocks, not on every bind.
        binding.textFirst.text = localizationManager.getText(R.string.portfolio_detail_header_title)
    }

    companion object {

        private fun onNavClick(holder: PortfolioInstrumentDetailTradeHolder,view: View) {
            // A null headerItem, navAction or navActionHandler turns the tap into a no-op.
            holder.headerItem?.navAction?.let { holder.navActionHandler?.handle(it) }
        }

        private fun onPortfolioClick(holder: PortfolioInstrumentDetailTradeHolder,view: View) {
            // This is the only path that uses portfolioActionHandler; it passes item.action.
            holder.headerItem?.let { item ->
                holder.portfolioActionHandler?.handle(item.action)
            }
        }

        private fun onActionClick(holder: PortfolioInstrumentDetailTradeHolder,view: View) {
            holder.headerItem?.navActionDelete?.let { action ->
                holder.navActionHandler?.handle(action)
            }
        }

        private fun onAdvancedOrderClick(
            holder: PortfolioInstrumentDetailTradeHolder,
            item: PositionsInstrumentHeaderItem,
            view: View,
        ) {
            // The action is built from the item captured at bind time, not from headerItem.
            holder.navActionHandler?.handle(
                OpenAdvancedOrderFromPortfolio(
                    item.instrumentSymbol,
                    item.isTrading,
                    item.openTime
                )
            )
        }
    }
}
