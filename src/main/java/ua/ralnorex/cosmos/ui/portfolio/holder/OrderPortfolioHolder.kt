/*
 * Binds a pending-order row: side badge, open rate, amount, two indicator labels, background and a
 * bottom margin. The init block sets the indicator label texts and click listeners once. bind
 * stores the item and refreshes view groups only when the payload check for their key passes. Icon
 * taps send the item's delete action and row taps its edit action to the navigation handler.
 */
package ua.ralnorex.cosmos.ui.portfolio.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PortfolioOrderItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.portfolio.applyAmountStyle
import ua.ralnorex.cosmos.ui.portfolio.applyOrderBadgeStyle
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrderPortfolioItem
import ua.gartevan.cosmos.utils.setLocalizedText

class OrderPortfolioHolder(
    binding: PortfolioOrderItemBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<CosmosPortfolioItem, PortfolioOrderItemBinding>(binding) {

    /**
     * Declared before init, so its initializer runs first; the listeners set in init read it at
     * tap time and ignore taps until a bind.
     */
    private var currentItem: OrderPortfolioItem? = null

    init {
        setupLabels()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.apply {
            icon.setOnClickListener { onActionClick(it) }
            root.setOnClickListener { onItemClick(it) }
        }
    }

    private fun onActionClick(view: View) {
        currentItem?.navActionDelete?.let { navActionHandler?.handle(it) }
    }

    private fun onItemClick(view: View) {
        currentItem?.navActionEdit?.let { navActionHandler?.handle(it) }
    }

    private fun setupLabels() {
        setLocalizedText(binding.firstIndicator.textView, R.string.f90, false)
        setLocalizedText(binding.secondIndicator.textView, R.string.ba0, false)
    }

    override fun bind(item: CosmosPortfolioItem, changePayload: ChangePayload) {
        item as OrderPortfolioItem
        currentItem = item

        // Badge style depends on both side and availability, so this block runs when either key
        // passes; the row's margin and background are updated in the same block.
        if (changePayload.isUnchanged("item_is_sell_value_payload") || changePayload.isUnchanged("item_type")) {
            applyOrderBadgeStyle(
                binding.badge, item.isSell, item.availabilityStatus
            )

            binding.badge.text = item.soldBought

            // A row whose childItemGravity is Gravity.BOTTOM gets a 16 dp bottom margin, converted
            // to pixels by SizeUtils.dp2px (32 px at density 2), and any other row gets 0. If this
            // view's layoutParams are not MarginLayoutParams, the margin is left as it was.
            binding.rootFrame.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    SizeUtils.dp2px(if (item.childItemGravity == Gravity.BOTTOM) 16f else 0f)
                setBackgroundResource(item.childItemBgRes)
            }

        }

        if (changePayload.isUnchanged("item_open_rate_value_payload")) {
            binding.subtitle.text = item.openRate
        }

        if (changePayload.isUnchanged("item_sold_bought_value_payload")) {
            binding.valueText.text = item.amount
            applyAmountStyle(
                binding.valueText,
                item.isSell,
                item.availabilityStatus
            )
        }

        // INVISIBLE rather than GONE keeps the hidden indicator's space in the layout.
        if (changePayload.isUnchanged("item_is_take_profit_enabled_payload")) {
            binding.secondIndicator.textView.visibility =
                if (item.isTakeProfitEnabled) View.VISIBLE else View.INVISIBLE
        }

        if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload")) {
            binding.firstIndicator.textView.visibility =
                if (item.isStopLossEnabled) View.VISIBLE else View.INVISIBLE
        }
    }
}
