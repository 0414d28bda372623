package ua.ralnorex.cosmos.ui.tour.trade.instruments

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ralmetro.android.databinding.TradeInstrumentItemBinding
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.holders.TradeInstrumentItemHolder
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils

/**
 * [TradeInstrumentItemHolder] variant for the tour. Tints the view's background
 * with the attribute that [InstrumentUtils] picks for the price change direction.
 */
class TourTradeInstrumentItemHolder(
    binding: TradeInstrumentItemBinding,
    navActionHandler: NavActionHandler,
    private val lifecycleOwner: LifecycleOwner
) : TradeInstrumentItemHolder(binding, navActionHandler, lifecycleOwner) {

    /**
     * Replaces the base handling and does not call super. The background is only tinted with the
     * attribute that InstrumentUtils returns for this direction, on the given view.
     */
    override fun updatePriceBackground(view: View, direction: PriceChangeDirection) {
        setBackgroundTintAttr(view, InstrumentUtils.backgroundAttrFor(direction))
    }
}
