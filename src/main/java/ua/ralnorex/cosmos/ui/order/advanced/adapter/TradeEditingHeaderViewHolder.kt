/*
 * Binds a header row of the trade-editing list. Its title is clickable and sends
 * FinishTradingAction to the handler given at construction. Its subtitle and value texts get their
 * content and colors from TradeEditingHeaderItem. In bindItem, each group of views is written only
 * when changePayload.isUnchanged returns true for that group's key, and one key can cover several
 * views.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.ralmetro.android.databinding.TradeEditingHeaderBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsBaseViewHolder
import ua.ralnorex.cosmos.ui.order.advanced.action.FinishTradingAction
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingHeaderItem

class TradeEditingHeaderViewHolder(
    closeTradingHandler: ActionHandler<Any, Unit>?,
    binding: TradeEditingHeaderBinding,
) : DetailsBaseViewHolder<TradeEditingHeaderItem, TradeEditingHeaderBinding>(binding) {

    private var currentItem: TradeEditingHeaderItem? = null
    /**
     * Nullable: with no handler, taps on the title do nothing.
     */
    private val actionHandler: ActionHandler<Any, Unit>? = closeTradingHandler

    init {
        binding.titleText.setOnClickListener { onFinishClick(it) }
    }

    private fun onFinishClick(view: View) {
        actionHandler?.handle(FinishTradingAction)
    }

    override fun bindItem(item: TradeEditingHeaderItem, changePayload: ChangePayload) {
        currentItem = item

        // The TITLE key governs the subtitle and value texts, not titleText; titleText follows
        // BUTTON_TITLE instead.
        if (changePayload.isUnchanged("TITLE")) {
            binding.run {
                subtitleText.text = item.amount
                valueText.text = item.amountDirect
            }
        }

        if (changePayload.isUnchanged("BUTTON_TITLE")) {
            binding.titleText.text = item.buttonTitle.resolve()
        }

        if (changePayload.isUnchanged("TITLE_BACKGROUND")) {
            binding.run {
                subtitleText.setTextColor(ContextCompat.getColor(root.context, item.textColorResId))
                valueText.setBackgroundResource(item.backgroundResId)
            }
        }
    }
}
