/*
 * Binds a buy/sell header with two tappable layouts. footerLayout sends
 * OrderDirectionChangeAction(isBuy = false) and buyLayout sends isBuy = true to the handler given
 * at construction. bindItem enables buy and footer on every bind. It fills the sell and buy button
 * texts from tradeAmountValues and recolors sellText and titleText according to isBuy. Each step
 * except the enabling is gated by changePayload.isUnchanged for its key.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.view.View
import com.ralmetro.android.databinding.BuySellHeaderBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.action.OrderDirectionChangeAction
import ua.ralnorex.cosmos.ui.order.advanced.items.TwoButtonsHeaderItem
import ua.gartevan.cosmos.utils.getThemeColor

class TwoButtonsHeaderHolder(
    stopLossChangeHandler: ActionHandler<Any, Unit>?,
    binding: BuySellHeaderBinding,
) : DetailsBaseViewHolder<TwoButtonsHeaderItem, BuySellHeaderBinding>(binding) {

    private var currentItem: TwoButtonsHeaderItem? = null
    /**
     * Nullable: without a handler, taps on either layout do nothing.
     */
    private val actionHandler: ActionHandler<Any, Unit>? = stopLossChangeHandler

    init {
        binding.footerLayout.setOnClickListener { onSellClick(it) }
        binding.buyLayout.setOnClickListener { onBuyClick(it) }
    }

    private fun onSellClick(view: View) {
        actionHandler?.handle(OrderDirectionChangeAction(isBuy = false))
    }

    private fun onBuyClick(view: View) {
        actionHandler?.handle(OrderDirectionChangeAction(isBuy = true))
    }

    override fun bindItem(item: TwoButtonsHeaderItem, changePayload: ChangePayload) {
        currentItem = item

        binding.run {
            setBuyEnabled(true)
            setFooterEnabled(true)
            if (changePayload.isUnchanged("SELL_BTN_TEXT_KEY")) {
                setSellPrice(item.tradeAmountValues.tradeSellBtnTxt.resolve())
            }
            if (changePayload.isUnchanged("BUY_BTN_TEXT_KEY")) {
                setBuyPrice(item.tradeAmountValues.tradeBuyBtnTxt.resolve())
            }

            // setSellEnabled receives item.isBuy directly. When isBuy is true, sellText and
            // titleText take the i0 and s0 theme attributes; otherwise they take e0 and i0. So the
            // i0 color moves from titleText to sellText when switching to buy.
            if (changePayload.isUnchanged("IS_BUY")) {
                setSellEnabled(item.isBuy)
                if (item.isBuy) {
                    sellText.setTextColor(root.context.getThemeColor(com.ralmetro.android.R.attr.i0))
                    titleText.setTextColor(root.context.getThemeColor(com.ralmetro.android.R.attr.s0))
                } else {
                    sellText.setTextColor(root.context.getThemeColor(com.ralmetro.android.R.attr.e0))
                    titleText.setTextColor(root.context.getThemeColor(com.ralmetro.android.R.attr.i0))
                }
            }
            // The backgrounds set here are fixed drawables and are not read from the item.
            if (changePayload.isUnchanged("IS_UP")) {
                buyLayout.setBackgroundResource(com.ralmetro.android.R.drawable.we)
                footerLayout.setBackgroundResource(com.ralmetro.android.R.drawable.xe)
            }
        }
    }
}
