/*
 * Recycler adapter that maps instrument rows to layouts and layouts to view holders. Position,
 * close-all and position-header rows get fixed layouts; any other row gets the EU or non-EU trade
 * layout, or the top-instruments layout, depending on the display mode fixed at construction.
 * getViewType and createViewHolder must agree, because the layout id chosen for a row decides
 * which binding class the holder casts to.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.client.util.isMarketsEu
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentMultiPositionsHeaderItemBinding
import com.ralmetro.android.databinding.InstrumentSinglePositionHeaderItemBinding
import com.ralmetro.android.databinding.PortfolioTradeItemNewBinding
import com.ralmetro.android.databinding.PositionsCloseBtnNewBinding
import com.ralmetro.android.databinding.TopInstrumentItemBinding
import com.ralmetro.android.databinding.TradeInstrumentItemBinding
import com.ralmetro.android.databinding.TradeInstrumentItemEuBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsDisplayMode
import ua.ralnorex.cosmos.ui.common.instruments.InstrumentsViewState
import ua.ralnorex.cosmos.ui.instruments.holders.InstrumentCloseAllPositionsHolder
import ua.ralnorex.cosmos.ui.instruments.holders.InstrumentMultiPositionsHeaderHolder
import ua.ralnorex.cosmos.ui.instruments.holders.InstrumentPositionHolder
import ua.ralnorex.cosmos.ui.instruments.holders.InstrumentSinglePositionHeaderHolder
import ua.ralnorex.cosmos.ui.instruments.holders.TopInstrumentItemHolder
import ua.ralnorex.cosmos.ui.instruments.holders.TradeInstrumentItemEuHolder
import ua.ralnorex.cosmos.ui.instruments.holders.TradeInstrumentItemHolder
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.tour.trade.instruments.TourTradeInstrumentItemEuHolder
import ua.ralnorex.cosmos.ui.tour.trade.instruments.TourTradeInstrumentItemHolder

open class InstrumentItemAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val navActionHandler: NavActionHandler,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>,
    private val displayMode: InstrumentsDisplayMode,
    private val viewState: InstrumentsViewState,
    private val context: Context
) : CosmosDiffAdapter<InstrumentItem, CosmosViewHolder<InstrumentItem, out ViewDataBinding>>() {

    /**
     * Stable ids let RecyclerView tie holders and animations to rows, so getItemId must return the
     * same id for the same row across updates.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Each branch casts the binding to the class generated for that layout, so a layout/binding
     * mismatch throws ClassCastException; unknown layout ids fall back to UndefinedViewHolder.
     */
    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ): CosmosViewHolder<InstrumentItem, out ViewDataBinding> = when (layoutId) {
        R.layout.portfolio_trade_item_new -> InstrumentPositionHolder(binding as PortfolioTradeItemNewBinding, navActionHandler)
        R.layout.instrument_multi_positions_header_item -> InstrumentMultiPositionsHeaderHolder(
            binding as InstrumentMultiPositionsHeaderItemBinding,
            portfolioActionHandler,
            navActionHandler
        )
        R.layout.positions_close_btn_new -> InstrumentCloseAllPositionsHolder(binding as PositionsCloseBtnNewBinding, navActionHandler)
        R.layout.instrument_single_position_header_item -> InstrumentSinglePositionHeaderHolder(
            binding as InstrumentSinglePositionHeaderItemBinding,
            navActionHandler
        )
        R.layout.top_instrument_item -> TopInstrumentItemHolder(binding as TopInstrumentItemBinding, navActionHandler)
        // One layout maps to a holder per display mode: TRADE gets the full holder with lifecycle
        // owner and shared view state, TOUR a tour variant, and any other mode an
        // UndefinedViewHolder.
        R.layout.trade_instrument_item -> {
            when (displayMode) {
                InstrumentsDisplayMode.TRADE ->
                TradeInstrumentItemHolder(binding as TradeInstrumentItemBinding, navActionHandler, lifecycleOwner, viewState)
                InstrumentsDisplayMode.TOUR -> TourTradeInstrumentItemHolder(binding as TradeInstrumentItemBinding, navActionHandler, lifecycleOwner)
                else -> UndefinedViewHolder(binding)
            }

        }
        // EU counterpart of the branch above; neither EU holder receives the lifecycle owner, and
        // only the TRADE one receives the view state.
        R.layout.trade_instrument_item_eu -> {
            when (displayMode) {
                InstrumentsDisplayMode.TRADE -> TradeInstrumentItemEuHolder(binding as TradeInstrumentItemEuBinding, navActionHandler, viewState)
                InstrumentsDisplayMode.TOUR -> TourTradeInstrumentItemEuHolder(binding as TradeInstrumentItemEuBinding, navActionHandler)
                else -> UndefinedViewHolder(binding)
            }

        }
        else -> UndefinedViewHolder(binding)
    }

    /**
     * Specific row classes are matched first; any other row, such as an InstrumentInfoItem, is
     * laid out by display mode. Trace: an info row in TOUR mode with context.isMarketsEu true
     * gives trade_instrument_item_eu, which createViewHolder turns into
     * TourTradeInstrumentItemEuHolder.
     */
    override fun getViewType(position: Int): Int = when (val item = getItem(position)) {
        is InstrumentPositionItem -> R.layout.portfolio_trade_item_new
        is InstrumentCloseAllPositionsItem -> R.layout.positions_close_btn_new
        is InstrumentMultiPositionsHeaderItem -> R.layout.instrument_multi_positions_header_item
        is InstrumentSinglePositionHeaderItem -> R.layout.instrument_single_position_header_item
        else -> when (displayMode) {
                // This inner when has no else, so it must name every display mode for the
                // expression to compile.
                InstrumentsDisplayMode.TRADE, InstrumentsDisplayMode.TOUR -> if (context.isMarketsEu) {
                    R.layout.trade_instrument_item_eu
                } else {
                    R.layout.trade_instrument_item
                }
                InstrumentsDisplayMode.TOP -> R.layout.top_instrument_item
            }
    }

    /**
     * The row's own id is the stable id, so ids must be unique within the list.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * A new InstrumentPayloadResolver is built on every read of this property.
     */
    override val payloadResolver get() = InstrumentPayloadResolver()
}
