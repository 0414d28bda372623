/*
 * Binds the market-closed row: the opening-hours text, plus a button whose visibility follows
 * availableOutOfTradingHours. The button's style and click listener are set once in init, and the
 * listener reads closedItem, which bindItem refreshes, so a click sends the action of the latest
 * bound item.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemInstrumentsTradeClosedBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.ClosedMarketItem

class DetailsTradeClosedViewHolder(
    private val navHandler: NavActionHandler?,
    binding: ItemInstrumentsTradeClosedBinding
) : DetailsBaseViewHolder<ClosedMarketItem, ItemInstrumentsTradeClosedBinding>(binding) {

    /**
     * Null before the first bind, so clicks then do nothing.
     */
    private var closedItem: ClosedMarketItem? = null

    init {
        with(binding) {
            buttonComponent.setBackground(R.drawable.u0)
            buttonComponent.setColorAttr(R.attr.q0)
            buttonComponent.root.setOnClickListener {
                // Nothing happens when the item has no action or navHandler is null.
                closedItem?.action?.let { navHandler?.handle(it) }
            }
        }
    }

    override fun bindItem(item: ClosedMarketItem, changePayload: ChangePayload) {
        closedItem = item
        with(binding) {
            if (changePayload.isUnchanged("BACKGROUND_KEY")) {
                setBackground(item.background)
            }
            if (changePayload.isUnchanged("OUT_OF_TRADING_KEY")) {
                buttonComponent.root.isVisible = item.availableOutOfTradingHours
            }
            if (changePayload.isUnchanged("OPEN_HOURS_KEY")) {
                titleView.text = item.marketOpenHours.resolve()
            }
        }
    }
}
