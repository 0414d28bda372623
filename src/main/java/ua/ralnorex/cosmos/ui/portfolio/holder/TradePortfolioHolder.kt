/*
 * Renders one trade row inside a grouped portfolio list. init wires icon and row taps to the
 * stored item's delete and edit actions and sets the fixed indicator captions. bind casts and
 * stores the item, then updates each group of views only when changePayload.isUnchanged passes for
 * its key; the badge and price colour also refresh under item_type. The row's place in its group,
 * given by childItemGravity, sets the padding and margin, so the first and last rows get extra
 * space.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PortfolioTradeItemBinding
import ua.ralnorex.cosmos.base.setTextColorValue
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.getDiffColor
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.setAvailabilityStyle
import ua.ralnorex.cosmos.ui.portfolio.setIndicatorStyle
import ua.ralnorex.cosmos.ui.portfolio.setSellBadge
import ua.ralnorex.cosmos.ui.portfolio.setTitleAlpha
import ua.ralnorex.cosmos.ui.portfolio.setValueColor
import ua.ralnorex.cosmos.ui.utils.isRtlLayout
import ua.gartevan.cosmos.utils.setLocalizedText

class TradePortfolioHolder(
    binding: PortfolioTradeItemBinding,
    private val navActionHandler: NavActionHandler?
) :
    CosmosViewHolder<CosmosPortfolioItem, PortfolioTradeItemBinding>(binding) {

    /**
     * Set on every bind; the click handlers read it at click time and do nothing while it is null.
     */
    private var item: TradePortfolioItem? = null

    init {
        binding.apply {
            icon.setOnClickListener(::onActionClick)
            root.setOnClickListener(::onRootClick)
        }
        initLabels()
    }

    private fun onActionClick(view: View) {
        item?.navActionDelete?.let { navActionHandler?.handle(it) }
    }

    private fun onRootClick(view: View) {
        item?.navActionEdit?.let { navActionHandler?.handle(it) }
    }

    private fun initLabels() {
        setLocalizedText(binding.firstIndicator.textView, R.string.f90, false)
        setLocalizedText(binding.secondIndicator.textView, R.string.ba0, false)
        // Under RTL the detail text uses START, otherwise END, and when isRtlLayout agrees with
        // the view's direction both resolve to the right edge.
        binding.detailText.gravity = if(isRtlLayout()) Gravity.START else Gravity.END
    }

    /**
     * Picks the title string and subtitle visibility from the item's runtime type; a
     * TradePortfolioItem gets R.string.Dc0 and a visible subtitle.
     */
    private fun updateTypeLabel(item: PortfolioItem) {
        val isTrade = item is TradePortfolioItem
        binding.titleText.text = localizationManager.getText(
            if (isTrade) R.string.Dc0 else R.string.sd0
        )
        binding.subtitleText.isVisible = isTrade
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        // Any other item type makes this cast throw ClassCastException.
        item as TradePortfolioItem
        this.item = item
        binding.apply {

            if (changePayload.isUnchanged("item_is_take_profit_enabled_payload")) {
                secondIndicator.textView.isInvisible = !item.isTakeProfitEnabled
            }
            if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload")) {
                firstIndicator.textView.isInvisible = !item.isStopLossEnabled
            }

            if (changePayload.isUnchanged("PORTFOLIO_CHILD_ITEM_BG_RES")) {
                frame.setBackgroundResource(item.childItemBgRes)
            }

            if (changePayload.isUnchanged("item_type")) {
                frame.apply {
                    // Top padding is 16dp for a TOP row and 8dp otherwise, and bottom padding is
                    // 16dp for a BOTTOM row and 8dp otherwise. Only a BOTTOM row gets a 16dp
                    // bottom margin, so a middle row with any other gravity gets 8dp and 8dp and
                    // no margin. SizeUtils.dp2px converts these to pixels.
                    setPadding(
                        paddingStart,
                        if (item.childItemGravity == Gravity.TOP) SizeUtils.dp2px(16f)
                        else SizeUtils.dp2px(8f),
                        paddingEnd,
                        if (item.childItemGravity == Gravity.BOTTOM) SizeUtils.dp2px(16f)
                        else SizeUtils.dp2px(8f)
                    )
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                        SizeUtils.dp2px(if (item.childItemGravity == Gravity.BOTTOM) 16f else 0f)
                }
                // Availability styling for these views is tied to the item_type key.
                subtitleText.setAvailabilityStyle(item.availabilityStatus)
                titleText.setTitleAlpha(item.availabilityStatus)
                secondIndicator.textView.setIndicatorStyle(item.availabilityStatus)
                firstIndicator.textView.setIndicatorStyle(item.availabilityStatus)
            }

            if (changePayload.isUnchanged("item_portfolio_source_payload")) {
                updateTypeLabel(item)
            }

            // The badge depends on both the sell flag and availability, so it is also redrawn
            // under item_type.
            if (changePayload.isUnchanged("item_is_sell_value_payload") || changePayload.isUnchanged(
                    "item_type"
                )
            ) {
                badge.setSellBadge(item.isSell,item.availabilityStatus)
                badge.text = item.soldBought
            }

            if (changePayload.isUnchanged("item_open_rate_value_payload")) {
                subtitleText.text = item.openRate
            }

            // The amount's colour is set together with its text, from the sell flag and
            // availability.
            if (changePayload.isUnchanged("item_sold_bought_value_payload")) {
                valueText.text = item.amount
                valueText.setValueColor(item.isSell, item.availabilityStatus)
            }

            if (changePayload.isUnchanged("item_price_value_payload")) {
                detailText.text = item.price
            }

            if (changePayload.isUnchanged("item_price_diff_value_payload") || changePayload.isUnchanged(
                    "item_type"
                )
            ) {
                // The price colour comes from getDiffColor using the price difference and
                // availability, e.g. after an item_type change even when the price is the same.
                detailText.setTextColorValue(
                    getDiffColor(detailText.context, item.priceDiff, item.availabilityStatus)
                )
            }
        }
    }
}
