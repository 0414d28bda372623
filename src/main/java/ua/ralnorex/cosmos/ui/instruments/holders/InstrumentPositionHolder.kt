/*
 * Binds one open-position row in the instrument list. init wires two taps to the stored item: the
 * icon sends its delete action and the row sends its edit action. init also sets the fixed texts
 * of the two badges, whose visibility later follows stop loss and take profit, and aligns the
 * price text. bind writes each field whose payload key passes isUnchanged. The side styling and
 * the price color also run when the item_type key passes, so either of their two keys refreshes
 * them.
 */
package ua.ralnorex.cosmos.ui.instruments.holders

import android.view.Gravity
import androidx.core.view.isInvisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PortfolioTradeItemNewBinding
import ua.ralnorex.cosmos.base.setTextColorValue
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentPositionItem
import ua.ralnorex.cosmos.ui.portfolio.applyPositionStyle
import ua.ralnorex.cosmos.ui.portfolio.applySoldBoughtStyle
import ua.ralnorex.cosmos.ui.portfolio.getPriceDiffColor
import ua.ralnorex.cosmos.ui.utils.isRtlLayout
import ua.gartevan.cosmos.utils.setLocalizedText

class InstrumentPositionHolder(
    binding: PortfolioTradeItemNewBinding,
    private val navAction: NavActionHandler?
) : CosmosViewHolder<InstrumentItem, PortfolioTradeItemNewBinding>(binding) {

    /**
     * Read by both click listeners when tapped; it is null until the first bind, so early taps do
     * nothing.
     */
    private var currentItem: InstrumentPositionItem? = null

    init {
        binding.icon.setOnClickListener {
            currentItem?.navActionDelete?.let { navAction?.handle(it) }
        }
        binding.root.setOnClickListener {
            currentItem?.navActionEdit?.let { navAction?.handle(it) }
        }
        setupViews()
    }

    private fun setupViews() {
        setLocalizedText(binding.volumeText, R.string.f90, false)
        setLocalizedText(binding.statusText, R.string.ba0, false)
        // START in a right-to-left layout and END in a left-to-right one both mean the right edge,
        // so the price stays right-aligned in either direction.
        binding.symbolText.gravity = if (isRtlLayout()) Gravity.START else Gravity.END
    }

    override fun bind(item: InstrumentItem, changePayload: ChangePayload) {
        val i = item as InstrumentPositionItem
        currentItem = i
        if (changePayload.isUnchanged("item_is_sell_value_payload") || changePayload.isUnchanged("item_type")) {
            binding.changeText.applyPositionStyle(i.isSell, i.availabilityStatus)
            // isSell = true gives string ve and false gives Kc. The single-position header uses
            // the same pair for sell and buy.
            val text = if (i.isSell) {
                localizationManager.getText(R.string.ve)
            } else {
                localizationManager.getText(R.string.Kc)
            }
            binding.changeText.text = text

            binding.priceText.applySoldBoughtStyle(i.isSell, i.availabilityStatus)
        }

        if (changePayload.isUnchanged("item_position_childItemBgRes"))
            binding.timeText.setBackgroundResource(i.childItemBgRes)

        if (changePayload.isUnchanged("item_open_rate_value_payload"))
            binding.rootLayout.text = i.openRate
        if (changePayload.isUnchanged("item_position_amount"))
            binding.priceText.text = i.amount
        if (changePayload.isUnchanged("item_price_value_payload"))
            binding.symbolText.text = i.price
        if (changePayload.isUnchanged("item_price_diff_value_payload") || changePayload.isUnchanged("item_type")) {
            // The color depends on both priceDiff and availabilityStatus. Like the side style
            // above, it is also refreshed when the item_type key passes.
            binding.symbolText.setTextColorValue(
                binding.symbolText.context.getPriceDiffColor(
                    i.priceDiff,
                    i.availabilityStatus
                )
            )
        }
        if (changePayload.isUnchanged("item_is_take_profit_enabled_payload"))
            // isInvisible hides the badge but keeps its space, so the row does not change size
            // when take profit toggles. statusText carries the ba0 text set in setupViews.
            binding.statusText.isInvisible = !i.isTakeProfitEnabled
        if (changePayload.isUnchanged("item_is_stop_loss_enabled_payload"))
            binding.volumeText.isInvisible = !i.isStopLossEnabled
        if (changePayload.isUnchanged("item_type")) {

        }
    }
}
