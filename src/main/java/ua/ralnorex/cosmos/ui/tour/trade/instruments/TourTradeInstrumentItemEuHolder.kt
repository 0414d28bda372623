package ua.ralnorex.cosmos.ui.tour.trade.instruments

import android.view.View
import com.ralmetro.android.databinding.TradeInstrumentItemEuBinding
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.holders.TradeInstrumentItemEuHolder
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils

/**
 * [TradeInstrumentItemEuHolder] variant for the tour. Tints the view's background
 * with the attribute that [InstrumentUtils] picks for the price change direction.
 */
class TourTradeInstrumentItemEuHolder(
    binding: TradeInstrumentItemEuBinding,
    navActionHandler: NavActionHandler
) : TradeInstrumentItemEuHolder(binding, navActionHandler) {

    /**
     * Replaces the base handling and does not call super. Only the tint attribute that
     * InstrumentUtils chooses for the direction is applied to the view.
     */
    override fun applyPriceChange(view: View, direction: PriceChangeDirection) {
        setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(direction))
    }
}
