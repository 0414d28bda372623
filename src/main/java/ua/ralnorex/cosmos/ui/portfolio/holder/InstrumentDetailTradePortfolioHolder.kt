/*
 * Binds a trade row shown under an instrument: side badge, open rate, amount, current price with
 * its diff colour, two indicator labels and a background. Static label texts and price alignment
 * are set once in init. bind then stores the item and updates each group of views only when the
 * payload check for its key passes. Icon taps send the item's delete action and row taps its edit
 * action to the navigation handler.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.Gravity
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PortfolioInstrumentDetailMutiChildItemBinding
import ua.ralnorex.cosmos.base.setTextColorValue
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.applyAmountStyle
import ua.ralnorex.cosmos.ui.portfolio.applyLabelAvailability
import ua.ralnorex.cosmos.ui.portfolio.applyRateAvailability
import ua.ralnorex.cosmos.ui.portfolio.applyTextAvailability
import ua.ralnorex.cosmos.ui.portfolio.applyTradeBadgeStyle
import ua.ralnorex.cosmos.ui.portfolio.getPriceDiffColor
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.utils.isRtlLayout
import ua.gartevan.cosmos.utils.setLocalizedText

class InstrumentDetailTradePortfolioHolder(
    binding: PortfolioInstrumentDetailMutiChildItemBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<CosmosPortfolioItem, PortfolioInstrumentDetailMutiChildItemBinding>(binding) {

    /**
     * setupViews runs only here, so the localized labels and price gravity stay as they were when
     * the holder was created and are not redone on rebind.
     */
    init {
        binding.apply {
            iconView.setOnClickListener { onActionClick(it) }
            root.setOnClickListener { onItemClick(it) }
            setupViews()
        }
    }

    /**
     * Holds the last bound trade; the click handlers read it at tap time and do nothing while it
     * is null.
     */
    private var currentItem: TradePortfolioItem? = null

    private fun onActionClick(view: View) {
        currentItem?.navActionDelete?.let { navActionHandler?.handle(it) }
    }

    private fun onItemClick(view: View) {
        currentItem?.navActionEdit?.let { navActionHandler?.handle(it) }
    }

    private fun setupViews() {
        setLocalizedText(binding.firstSection.textView, R.string.f90, false)
        setLocalizedText(binding.secondSection.textView, R.string.ba0, false)
        // The price column aligns to START when isRtlLayout reports true and to END otherwise.
        binding.quantityView.gravity =
            if (isRtlLayout()) Gravity.START else Gravity.END
    }

    private fun bindSourceText(item: PortfolioItem) {
        // bind casts to TradePortfolioItem before calling this, so from bind the trade string and
        // a visible priceView are chosen; the other branch covers other PortfolioItem types.
        val isTradeView = item is TradePortfolioItem
        binding.nameView.text = context.getText(if (isTradeView) R.string.gJ else R.string.bV)
        binding.priceView.visibility = if (isTradeView) View.VISIBLE else View.GONE
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        item as TradePortfolioItem
        currentItem = item

        // INVISIBLE rather than GONE keeps the hidden label's slot in the layout.
        if (changePayload.isUnchanged("item_is_take_profit_enabled_payload")) {
            binding.secondSection.textView.visibility =
                if (item.isTakeProfitEnabled) View.VISIBLE else View.INVISIBLE
        }

        if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload")) {
            binding.firstSection.textView.visibility =
                if (item.isStopLossEnabled) View.VISIBLE else View.INVISIBLE
        }

        if (changePayload.isUnchanged("PORTFOLIO_CHILD_ITEM_BG_RES")) {
            binding.rootLayout.setBackgroundResource(item.childItemBgRes)
        }

        // One availability status styles five views; the badge and price diff colour below also
        // depend on it, so they also rerun under this key.
        if (changePayload.isUnchanged("item_type")) {
            applyRateAvailability(
                binding.priceView,
                item.availabilityStatus
            )
            applyTextAvailability(
                binding.nameView,
                item.availabilityStatus
            )
            applyTextAvailability(
                binding.quantityView,
                item.availabilityStatus
            )
            applyLabelAvailability(
                binding.secondSection.textView,
                item.availabilityStatus
            )
            applyLabelAvailability(
                binding.firstSection.textView,
                item.availabilityStatus
            )
        }

        if (changePayload.isUnchanged("item_portfolio_source_payload")) {
            bindSourceText(item)
        }

        // The badge depends on both isSell and availabilityStatus, so it is restyled when either
        // key's check passes; its text is reset along with the style.
        if (changePayload.isUnchanged("item_is_sell_value_payload") || changePayload.isUnchanged("item_type")) {
            applyTradeBadgeStyle(
                binding.badgeView, item.isSell, item.availabilityStatus
            )
            binding.badgeView.text = item.soldBought
        }

        if (changePayload.isUnchanged("item_open_rate_value_payload")) {
            binding.priceView.text = item.openRate
        }

        // Under the sold/bought key, the status view gets the amount text, styled by side and
        // availability.
        if (changePayload.isUnchanged("item_sold_bought_value_payload")) {
            binding.statusView.text = item.amount
            applyAmountStyle(
                binding.statusView,
                item.isSell,
                item.availabilityStatus
            )
        }

        if (changePayload.isUnchanged("item_price_value_payload")) {
            binding.quantityView.text = item.price
        }

        // The colour comes from priceDiff and availability, so it is recomputed when either the
        // diff or the item type key passes, using the quantity view's own context.
        if (changePayload.isUnchanged("item_price_diff_value_payload") || changePayload.isUnchanged("item_type")) {
            binding.quantityView.setTextColorValue(
                getPriceDiffColor(
                    binding.quantityView.context, item.priceDiff, item.availabilityStatus
                )
            )
        }
    }
}
