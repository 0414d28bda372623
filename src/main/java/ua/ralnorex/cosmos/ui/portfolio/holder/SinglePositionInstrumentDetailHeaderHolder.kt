/*
 * Renders the header row of one open position in the portfolio list and turns taps on its parts
 * into navigation actions. bind accepts only SinglePositionInstrumentHeaderItem and stores it in
 * currentItem, because the click listeners registered once in init read it at tap time. Each group
 * of views is then rewritten only when changePayload.isUnchanged returns true for that group's
 * key. applyUIChanges covers the amount, side pill, PnL, prices and advanced-order icon, but it
 * resets the footer text and the advanced-order icon on every bind. Every action goes through the
 * nullable navActionHandler, so with no handler all taps do nothing.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionInstrumentDetailHeaderSingleBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrderFromPortfolio
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.applyAvailabilityStyle
import ua.ralnorex.cosmos.ui.portfolio.setValueTextColor
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.setLocalizedText

@StabilityInferred(parameters = 0)
class SinglePositionInstrumentDetailHeaderHolder(
    binding: PositionInstrumentDetailHeaderSingleBinding,
    private val navActionHandler: NavActionHandler?,
) : CosmosViewHolder<CosmosPortfolioItem, PositionInstrumentDetailHeaderSingleBinding>(
    binding = binding
) {

    // Last bound item, read by the click listeners set up in init.
    private var currentItem: SinglePositionInstrumentHeaderItem? = null

    /**
     * The listeners are attached once per holder, not in bind. Before the first bind currentItem
     * is null, so taps are ignored.
     */
    init {
        // rowSecond triggers openInstrumentAction, the whole root triggers editAction and
        // iconPrimary triggers closeAction. A null action is skipped.
        binding.rowSecond.setOnClickListener {
            currentItem?.openInstrumentAction?.let { navActionHandler?.handle(it) }
        }
        binding.root.setOnClickListener {
            currentItem?.editAction?.let { navActionHandler?.handle(it) }
        }
        binding.iconPrimary.setOnClickListener {
            currentItem?.closeAction?.let { navActionHandler?.handle(it) }
        }
        // The indicator labels are fixed strings set once here. bind only toggles their
        // visibility.
        initLabels()
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Other item types are ignored silently, which leaves the previous views and currentItem
        // in place.
        if (item is SinglePositionInstrumentHeaderItem) {
            currentItem = item

            if (changePayload.isUnchanged("instrument_name")) {
                binding.badgeText.setText(item.instrumentName)
            }
            if (changePayload.isUnchanged("header_item_icon")) {
                bindIconLayout(item)
            }
            if (changePayload.isUnchanged("item_is_take_profit_enabled_payload")) {
                // INVISIBLE rather than GONE keeps the indicator's space, so toggling the flag
                // does not shift the layout.
                binding.indicatorBottom.textView.visibility = if (item.isTakeProfitEnabled) View.VISIBLE else View.INVISIBLE
            }
            if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload")) {
                binding.indicatorTop.textView.visibility = if (item.isStopLossEnabled) View.VISIBLE else View.INVISIBLE
            }
            // All four text views get the same status styling.
            if (changePayload.isUnchanged("availability_status")) {
                applyAvailabilityStyle(binding.valueText, item.availabilityStatus)
                applyAvailabilityStyle(binding.titleText, item.availabilityStatus)
                applyAvailabilityStyle(binding.labelText, item.availabilityStatus)
                applyAvailabilityStyle(binding.subtitleText, item.availabilityStatus)
            }
            if (changePayload.isUnchanged("portfolio_item_source")) {
                bindItemSource(item)
            }
            // applyUIChanges reads availabilityStatus and portfolioItemSource straight from the
            // item, so it does not depend on the blocks above having run.
            applyUIChanges(item, changePayload)
        }
    }

    private fun applyUIChanges(item: SinglePositionInstrumentHeaderItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("net_amount")) {
            binding.valueText.text = item.netAmount
        }
        // These two lines ignore the payload and run on every bind.
        binding.footerText.isVisible = true
        binding.footerText.text = localizationManager.getText(R.string.SK)

        if (changePayload.isUnchanged("SINGLE_POSITION_ROOT_VIEW_BG_COLOR")) {
            // rootViewBgColor is a color resource id resolved through ContextCompat, not a ready
            // color int.
            binding.rowThird.setBackgroundColor(ContextCompat.getColor(context, item.rootViewBgColor))
        }
        if (changePayload.isUnchanged("is_buy")) {
            setValueTextColor(binding.valueText, item.isBuy, item.availabilityStatus)
            // The pill shows only for AVAILABLE items with a non-null isBuy. For example, isBuy =
            // false gives an s0 stroke and background, h2 text and the uppercased ve string.
            if (item.availabilityStatus == AvailabilityStatus.AVAILABLE) {
                if (item.isBuy == null) {
                    binding.pillText.isVisible = false
                } else {
                    val textColorTheme = ContextCompat.getColor(context, R.color.h2)
                    // isBuy is used as a plain Boolean here only because the null check above
                    // rules out null.
                    if (item.isBuy) {
                        val bgTheme = context.getThemeColor(R.attr.e0)
                        binding.pillText.delegate
                            .setStrokeColor(bgTheme)
                            .setBackgroundColor(bgTheme)
                            .setTextColor(textColorTheme)
                            .init()
                        binding.pillText.text =
                            localizationManager.getText(R.string.Kc).uppercase()
                    } else {
                        val bgTheme = context.getThemeColor(R.attr.s0)
                        binding.pillText.delegate
                            .setStrokeColor(bgTheme)
                            .setBackgroundColor(bgTheme)
                            .setTextColor(textColorTheme)
                            .init()
                        binding.pillText.text =
                            localizationManager.getText(R.string.ve).uppercase()
                    }
                    binding.pillText.isVisible = true
                }
            } else {
                binding.pillText.isVisible = false
            }
            // labelText sits inside the is_buy block, so it refreshes only when that key
            // qualifies.
            binding.labelText.text = localizationManager.getText(R.string.gJ)
        }
        if (changePayload.isUnchanged("total_pnl_amount")) {
            binding.subtitleText.text = item.pnlString
        }
        // AVAILABLE items use e0 when pnlPositive and s0 otherwise, the same attributes as the
        // buy/sell pill. Any other status uses F0.
        if (changePayload.isUnchanged("pnl_positive")) {
            if (item.availabilityStatus == AvailabilityStatus.AVAILABLE) {
                if (item.pnlPositive) {
                    binding.subtitleText.setTextColor(context.getThemeColor(R.attr.e0))
                } else {
                    binding.subtitleText.setTextColor(context.getThemeColor(R.attr.s0))
                }
            } else {
                binding.subtitleText.setTextColor(context.getThemeColor(R.attr.F0))
            }
        }
        if (changePayload.isUnchanged("open_price")) {
            // The two texts are joined as they are. For example, "1.10" and "1.12" become "1.10 >
            // 1.12", and the label refreshes only under the open_price key even though it shows
            // currentPrice.
            binding.titleText.text = item.openPrice + " > " + item.currentPrice
        }
        // This check runs on every bind. The listener is replaced with one capturing this item, or
        // cleared so a recycled hidden icon holds no earlier item.
        if (item.availabilityStatus == AvailabilityStatus.AVAILABLE && item.portfolioItemSource == PortfolioItemSource.TRADE_LIST) {
            binding.iconTertiary.isVisible = true
            binding.iconTertiary.setOnClickListener { view ->
                onOpenAdvancedOrderClick(item, view)
            }
        } else {
            binding.iconTertiary.isVisible = false
            binding.iconTertiary.setOnClickListener(null)
        }
    }

    private fun bindItemSource(item: SinglePositionInstrumentHeaderItem) {
        // A drawable id of 0 removes any end drawable, so rows from other sources lose an icon
        // left over from recycling.
        val drawableId = when (item.portfolioItemSource) {
            PortfolioItemSource.TRADE_LIST -> R.drawable.Q7
            else -> 0
        }
        binding.badgeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
    }

    private fun bindIconLayout(item: SinglePositionInstrumentHeaderItem) {
        // With no icon URL the icon view is hidden. Otherwise the URL is loaded with C2 passed as
        // the error drawable.
        if (TextUtils.isEmpty(item.instrumentIconUrl)) {
            binding.iconSecondary.isVisible = false
        } else {
            binding.iconSecondary.isVisible = true
            binding.iconSecondary.loadImageWithError(item.instrumentIconUrl, R.drawable.C2)
        }
    }

    private fun initLabels() {
        setLocalizedText(binding.indicatorTop.textView, R.string.f90, false)
        setLocalizedText(binding.indicatorBottom.textView, R.string.ba0, false)
    }

    /**
     * The symbol, isTrading and openTime are passed in this positional order. With a null handler
     * the request is dropped.
     */
    private fun onOpenAdvancedOrderClick(item: SinglePositionInstrumentHeaderItem, view: View) {
        navActionHandler?.handle(
            OpenAdvancedOrderFromPortfolio(
                item.instrumentSymbol,
                item.isTrading,
                item.openTime,
            ),
        )
    }
}
