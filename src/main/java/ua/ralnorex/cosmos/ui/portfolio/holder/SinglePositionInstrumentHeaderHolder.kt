/*
 * Renders the header row of a single trade detail screen for either an open position or a pending
 * order. bind stores the item and updates the fields both kinds share: name, icon, stop-loss and
 * take-profit indicators, availability styling and the source badge. It then hands off to
 * bindPositionItem or bindOrderItem for the type-specific fields. Each section writes its views
 * only when changePayload.isUnchanged returns true for that section's key. The three click
 * listeners set in init read the stored item at click time, so they act on the last bound item and
 * do nothing before the first bind.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrderFromPortfolio
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.SingleOrderInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SingleTradeInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.setAvailabilityStyle
import ua.ralnorex.cosmos.ui.portfolio.setBuySellColor
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.setLocalizedText
import ua.ralnorex.cosmos.ui.portfolio.setValueTextColor

class SinglePositionInstrumentHeaderHolder(
    binding: SinglePositionInstrumentHeaderBinding,
    private val navActionHandler: NavActionHandler?,
) : CosmosViewHolder<CosmosPortfolioItem, SinglePositionInstrumentHeaderBinding>(binding) {
    /**
     * Last item passed to bind that was a SingleTradeInstrumentHeaderItem; it stays null until
     * then, and the click handlers read it through safe calls.
     */
    private var item: SingleTradeInstrumentHeaderItem? = null

    init {
        binding.apply {
            // Listeners are attached once per holder, not per bind, so they look up the item field
            // at click time instead of capturing a bound item.
            rightPanel.setOnClickListener(::onTitleClick)
            root.setOnClickListener(::onRootClick)
            iconLeft.setOnClickListener(::onFooterClick)
        }
        initLabels()
    }

    private fun onTitleClick(view: View) {
        item?.openInstrumentAction?.let { navActionHandler?.handle(it) }
    }

    private fun onRootClick(view: View) {
        item?.editAction?.let { navActionHandler?.handle(it) }
    }

    /**
     * The left icon dispatches the item's closeAction; if the action or the handler is null,
     * nothing is dispatched.
     */
    private fun onFooterClick(view: View) {
        item?.closeAction?.let { navActionHandler?.handle(it) }
    }

    /**
     * Unlike the position path, the right panel is always shown here and valueText is always
     * hidden, so orders never get the advanced-order entry.
     */
    private fun bindOrderItem(
        item: SingleOrderInstrumentHeaderItem,
        changePayload: ChangePayload,
    ) {
        binding.rightPanel.isVisible = true
        binding.valueText.isVisible = false

        if (changePayload.isUnchanged("net_amount")) {
            binding.counterText.text = item.amount
        }

        if (changePayload.isUnchanged("is_buy")) {
            val isBuy = item.isBuy
            binding.counterText.setBuySellColor(isBuy ,item.availabilityStatus)

            // The side label appears only for AVAILABLE items and any other status hides it, while
            // counterText still gets the status through setBuySellColor.
            if(item.availabilityStatus == AvailabilityStatus.AVAILABLE) {

                // Orders draw the label as an outline: the background is the fixed R.color.a2, and
                // the stroke and text both take the side's theme colour, e0 when isBuy and s0
                // otherwise.
                val backgroundColor = ContextCompat.getColor(context, R.color.a2)
                if(isBuy) {
                    val textColor = context.getThemeColor(R.attr.e0)
                    binding.radiusLabel.delegate.setStrokeColor(textColor).setBackgroundColor(backgroundColor).setTextColor(textColor).init()
                    binding.radiusLabel.text =
                        localizationManager.getText(R.string.Kc).uppercase()

                } else {
                    val textColor = context.getThemeColor(R.attr.s0)
                    binding.radiusLabel.delegate.setStrokeColor(textColor).setBackgroundColor(backgroundColor).setTextColor(textColor).init()
                    binding.radiusLabel.text =
                        localizationManager.getText(R.string.ve).uppercase()
                }
                binding.radiusLabel.isVisible = true
            } else {
                binding.radiusLabel.isVisible = false
            }


            // The title and the hidden extraText are set inside the is_buy section, so they are
            // rewritten only when that key passes the check.
            binding.extraText.isVisible = false
            binding.titleText.text = localizationManager.getText(R.string.sd0)
        }

        if (changePayload.isUnchanged("target_price")) {
            binding.subtitleText.text = item.targetPrice
        }

        if (changePayload.isUnchanged("current_price")) {
            binding.footerText.text = item.currentPrice
        }
    }

    /**
     * Unlike the order path, rightPanel visibility, extraText and the valueText entry are set on
     * every call regardless of the payload.
     */
    private fun bindPositionItem(
        item: SinglePositionInstrumentHeaderItem,
        changePayload: ChangePayload,
    ) {

        if (changePayload.isUnchanged("net_amount")) {
            binding.counterText.text = item.netAmount
        }

        // showHeader controls the right panel, which is also the tap target for the
        // open-instrument action, so hiding it removes that tap.
        binding.rightPanel.isVisible = item.showHeader

        binding.apply {
            extraText.isVisible = true
            extraText.text = localizationManager.getText(R.string.SK)

            if (changePayload.isUnchanged("SINGLE_POSITION_ROOT_VIEW_BG_COLOR")) {
                footerPanel.setBackgroundColor(
                    ContextCompat.getColor(context, item.rootViewBgColor)
                )
            }

            if (changePayload.isUnchanged("is_buy")) {
                val isBuy = item.isBuy
                setValueTextColor(counterText, isBuy, item.availabilityStatus)

                if(item.availabilityStatus == AvailabilityStatus.AVAILABLE) {
                    // isBuy is nullable for positions, and a null side hides the label even for
                    // available items.
                    if(isBuy == null) {
                        radiusLabel.isVisible = false
                    } else {
                        // Positions draw the label filled: the background and stroke take the side
                        // colour (e0 or s0) and the text uses R.color.h2, the reverse of the order
                        // label.
                        val backgroundColor = ContextCompat.getColor(context, R.color.h2)
                        if(isBuy) {
                            val textColor = context.getThemeColor(R.attr.e0)
                            radiusLabel.delegate.setStrokeColor(textColor).setBackgroundColor(textColor).setTextColor(backgroundColor).init()
                            radiusLabel.text =
                                localizationManager.getText(R.string.Kc).uppercase()
                        } else {
                            val textColor = context.getThemeColor(R.attr.s0)
                            radiusLabel.delegate.setStrokeColor(textColor).setBackgroundColor(textColor).setTextColor(backgroundColor).init()
                            radiusLabel.text =
                                localizationManager.getText(R.string.ve).uppercase()
                        }
                        radiusLabel.isVisible = true
                    }
                } else{
                    radiusLabel.isVisible = false
                }

                titleText.text = localizationManager.getText(R.string.Ua0)
            }
            if (changePayload.isUnchanged("total_pnl_amount")) {
                subtitleText.text = item.pnlString
            }
            // Available items colour the PnL with e0 when positive and s0 otherwise; any other
            // status uses x0 whatever the sign.
            if (changePayload.isUnchanged("pnl_positive")) {
                if (item.availabilityStatus == AvailabilityStatus.AVAILABLE) {
                    if (item.pnlPositive)
                        subtitleText.setTextColor(context.getThemeColor(R.attr.e0))
                    else
                        subtitleText.setTextColor(context.getThemeColor(R.attr.s0))
                } else {
                    subtitleText.setTextColor(context.getThemeColor(R.attr.x0))
                }
            }

            if (changePayload.isUnchanged("open_price")) {
                // Shows the move from open to current price, e.g. openPrice "1.1000" and
                // currentPrice "1.1050" give "1.1000 > 1.1050"; the line is gated only by the
                // open_price key.
                footerText.text = "${item.openPrice} > ${item.currentPrice}"
            }

            // The advanced-order entry shows only for available items that came from the trade
            // list. Its listener is replaced on each bind, so a recycled holder opens the current
            // item.
            if (
                item.availabilityStatus == AvailabilityStatus.AVAILABLE &&
                item.portfolioItemSource == PortfolioItemSource.TRADE_LIST
            ) {
                valueText.isVisible = true
                valueText.setOnClickListener { onAdvancedOrderClick(item, it) }
            } else {
                valueText.isVisible = false
            }
        }
    }

    /**
     * Builds the navigation action from the item's symbol, trading flag and open time; with no
     * handler nothing happens.
     */
    private fun onAdvancedOrderClick(item: SinglePositionInstrumentHeaderItem, view: View) {
        navActionHandler?.handle(
            OpenAdvancedOrderFromPortfolio(item.instrumentSymbol, item.isTrading, item.openTime)
        )
    }

    /**
     * The indicator captions are fixed strings set once when the holder is created; bind only
     * toggles their visibility.
     */
    private fun initLabels() {
        setLocalizedText(binding.topIndicatorSection.textView, R.string.f90, false)
        setLocalizedText(binding.bottomIndicatorSection.textView, R.string.ba0, false)
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Other item types are ignored, which leaves the stored item and every view as the
        // previous bind set them.
        if (item !is SingleTradeInstrumentHeaderItem) return
        this.item = item

        binding.apply {
            if (changePayload.isUnchanged("instrument_name")) {
                badgeText.text = item.instrumentName
            }
            if (changePayload.isUnchanged("header_item_icon")) {
                // A URL that TextUtils.isEmpty rejects hides the icon; otherwise the icon is shown
                // and loaded through loadImageWithError with R.drawable.C2.
                if (TextUtils.isEmpty(item.instrumentIconUrl)) {
                    iconCenter.isVisible = false
                } else {
                    iconCenter.isVisible = true
                    iconCenter.loadImageWithError(
                        item.instrumentIconUrl,
                        R.drawable.C2
                    )
                }
            }

            if (changePayload.isUnchanged("item_is_take_profit_enabled_payload")) {
                // isInvisible keeps a hidden indicator's space in the layout, so the other
                // indicator does not shift.
                bottomIndicatorSection.textView.isInvisible = !item.isTakeProfitEnabled
            }
            if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload")) {
                topIndicatorSection.textView.isInvisible = !item.isStopLossEnabled
            }

            if (changePayload.isUnchanged("availability_status")) {
                counterText.setAvailabilityStyle(item.availabilityStatus)
                footerText.setAvailabilityStyle(item.availabilityStatus)
                titleText.setAvailabilityStyle(item.availabilityStatus)
            }

            if (changePayload.isUnchanged("portfolio_item_source")) {

                // Only TRADE_LIST items get a right-hand drawable on the badge, and 0 clears it,
                // so a recycled view does not keep a previous item's drawable.
                val localDrawable = when (item.portfolioItemSource) {
                    PortfolioItemSource.TRADE_LIST -> R.drawable.Q7
                    else -> 0
                }

                badgeText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, localDrawable, 0
                )
            }
        }
        // Shared fields are already bound at this point; an item that is neither subtype gets only
        // those.
        if (item is SinglePositionInstrumentHeaderItem) {
            bindPositionItem(item, changePayload)
        } else if (item is SingleOrderInstrumentHeaderItem) {
            bindOrderItem(item, changePayload)
        }
    }
}
