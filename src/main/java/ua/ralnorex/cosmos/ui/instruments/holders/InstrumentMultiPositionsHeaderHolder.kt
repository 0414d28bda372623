/*
 * Binds the header of a group of several positions. The click listeners are set once in init and
 * act on currentItem, which each bind replaces. bind then redraws only the parts whose payload key
 * passes isUnchanged: net amount, buy/sell styling, the highlighted total P&L and the expand icon.
 * The second icon sends the item's portfolio action. The first icon sends its navigation action,
 * first stamping the row position into a close-positions dialog action.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentMultiPositionsHeaderItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ShowClosePositionsConfirmDialog
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentMultiPositionsHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.getThemeColor

class InstrumentMultiPositionsHeaderHolder(
    binding: InstrumentMultiPositionsHeaderItemBinding,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>?,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<InstrumentItem, InstrumentMultiPositionsHeaderItemBinding>(binding) {

    private var currentItem: InstrumentMultiPositionsHeaderItem? = null

    init {
        binding.secondIcon.setOnClickListener {
            currentItem?.let {
                portfolioActionHandler?.handle(it.action)
            }
        }
        binding.firstIcon.setOnClickListener {
            // The confirmation dialog needs to know which row it was opened from
            val nav = if (currentItem?.navAction is ShowClosePositionsConfirmDialog) {
                (currentItem?.navAction as ShowClosePositionsConfirmDialog).apply {
                    index = bindingAdapterPosition
                }
            } else {
                currentItem?.navAction
            } ?: return@setOnClickListener
            navActionHandler?.handle(nav)
        }
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        val it = item as InstrumentMultiPositionsHeaderItem
        currentItem = it
        if (changePayload.isUnchanged("net_amount")) {
            binding.rightLabel.text = it.netAmount
        }
        if (changePayload.isUnchanged("is_buy")) {
            // A null isBuy yields resource 0 for both, which clears the left drawable and the
            // container background. For example, isBuy = true gives icon I1 and background E1, and
            // false gives N1 and F1.
            val (leftRes, bgRes) = it.isBuy?.let { isBuy ->
                if (isBuy) R.drawable.I1 to R.drawable.E1
                else R.drawable.N1 to R.drawable.F1
            } ?: (0 to 0)
            binding.rightLabel.setTextColor(context.getColor(R.color.h2))
            binding.rightLabel.setCompoundDrawablesWithIntrinsicBounds(leftRes, 0, 0, 0)
            binding.container.setBackgroundResource(bgRes)
        }
        if (changePayload.isUnchanged("total_pnl_amount")) {
            // The amount is formatted into string CV and passed again to highlightItems as the
            // part to color. The color is theme attribute e0 when pnlPositive is true and s0
            // otherwise.
            val totalPnl = localizationManager.getText(R.string.CV, it.totalPnlAmount)
            val color = context.getThemeColor(
                if (it.pnlPositive) {
                    R.attr.e0
                } else {
                    R.attr.s0
                }
            )
            binding.titleView.text = highlightItems(totalPnl, listOf(it.totalPnlAmount), color, false)
        }
        // Without braces, this if governs the whole if/else below: icon O1 when expanded.value is
        // true, J1 when it is false.
        if (changePayload.isUnchanged("expanded"))
            if (it.expanded.value) {
                binding.secondIcon.setImageResource(R.drawable.O1)
            } else {
                binding.secondIcon.setImageResource(R.drawable.J1)
            }
    }
}
