/*
 * Binds the header shown for a single position. A tap on the row sends the item's edit action and
 * a tap on the icon sends its close action, both read from currentItem when tapped. bind colors
 * and labels the side badge from the nullable isBuy and writes the amount. It also shows or
 * removes the stop-loss and take-profit badges and highlights the P&L, each only when its payload
 * key passes isUnchanged.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentSinglePositionHeaderItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentSinglePositionHeaderItem
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.setLocalizedText

class InstrumentSinglePositionHeaderHolder(
    binding: InstrumentSinglePositionHeaderItemBinding,
    private val navActionHandler: NavActionHandler?
) : CosmosViewHolder<InstrumentItem, InstrumentSinglePositionHeaderItemBinding>(binding) {

    private var currentItem: InstrumentSinglePositionHeaderItem? = null

    init {
        binding.root.setOnClickListener {
            currentItem?.editAction?.let { navActionHandler?.handle(it) }
        }
        binding.iconView.setOnClickListener {
            currentItem?.closeAction?.let { navActionHandler?.handle(it) }
        }
        setupViews()
    }

    private fun setupViews() {
        setLocalizedText(binding.changeText, R.string.f90, false)
        setLocalizedText(binding.volumeText, R.string.ba0, false)
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        val it = item as InstrumentSinglePositionHeaderItem
        currentItem = it

        if (changePayload.isUnchanged("is_buy")) {
            val color = context.getThemeColor(
                when (it.isBuy) {
                    true -> R.attr.e0
                    false -> R.attr.s0
                    null -> R.attr.x0
                }
            )
            binding.labelText.setTextColor(color)
            // mutate gives this view its own drawable state, so setColor does not tint other users
            // of resource Pd. If the drawable is not a GradientDrawable, null is set and the badge
            // loses its background.
            val drawable = ContextCompat.getDrawable(context, R.drawable.Pd)?.mutate() as? GradientDrawable
            drawable?.setColor(color)
            binding.priceText.background = drawable
            binding.priceText.text = when (it.isBuy) {
                true -> localizationManager.getText(R.string.Kc)
                false -> localizationManager.getText(R.string.ve)
                null -> ""
            }
        }

        if (changePayload.isUnchanged("open_price")) {
            // The open_price key drives netAmount, shown in the same view whose text color the
            // is_buy block sets.
            binding.labelText.text = it.netAmount
        }

        if (changePayload.isUnchanged("SinglePositionHeader_stop_loss_enabled_payload"))
            // GONE frees the badge's space, unlike the INVISIBLE used by the position row.
            // changeText carries the f90 text and volumeText the ba0 text from setupViews.
            binding.changeText.visibility = if (it.isStopLossEnabled) View.VISIBLE else View.GONE
        if (changePayload.isUnchanged("SinglePositionHeader_take_profit_enabled_payload"))
            binding.volumeText.visibility = if (it.isTakeProfitEnabled) View.VISIBLE else View.GONE

        if (changePayload.isUnchanged("total_pnl_amount")) {
            // Same formatting and highlighting as the multi-position header, but with pnlString as
            // the amount.
            val pnl = localizationManager.getText(R.string.CV, it.pnlString)
            val color = context.getThemeColor(
                if (it.pnlPositive) {
                    R.attr.e0
                } else {
                    R.attr.s0
                }
            )
            binding.badgeText.text = highlightItems(pnl, listOf(it.pnlString), color, false)
        }
    }
}
