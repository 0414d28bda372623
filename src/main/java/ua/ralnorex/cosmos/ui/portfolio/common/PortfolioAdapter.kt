/*
 * Turns a list of portfolio items into RecyclerView rows. getViewType picks a layout id from each
 * item's runtime type and, for three item kinds, from its source. createViewHolder maps that same
 * id to the matching holder and casts the binding to that holder's binding type. The two methods
 * must stay in step: each id returned by getViewType has exactly one branch in createViewHolder,
 * and changing one side without the other either makes the cast throw or sends the row to
 * UndefinedViewHolder.
 */
package ua.ralnorex.cosmos.ui.portfolio.common

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsChildSpacePaddingItemLayoutBinding
import com.ralmetro.android.databinding.DetailsPositionFootInfoItemBinding
import com.ralmetro.android.databinding.DetailsPositionHeaderInfoItemBinding
import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBinding
import com.ralmetro.android.databinding.PortfolioAlertItemBinding
import com.ralmetro.android.databinding.PortfolioHeaderListItemBinding
import com.ralmetro.android.databinding.PortfolioInstrumentDetailMutiChildItemBinding
import com.ralmetro.android.databinding.PortfolioOrderItemBinding
import com.ralmetro.android.databinding.PortfolioTotalListItemBinding
import com.ralmetro.android.databinding.PortfolioTradeItemBinding
import com.ralmetro.android.databinding.PositionInstrumentDetailHeaderSingleBinding
import com.ralmetro.android.databinding.PositionsCloseBtnBinding
import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderLineBinding
import com.ralmetro.android.databinding.PositionsInstrumentDetailHeaderMutiBinding
import com.ralmetro.android.databinding.PositionsInstrumentHeaderBinding
import com.ralmetro.android.databinding.PositionsOrderHeaderBinding
import com.ralmetro.android.databinding.SinglePositionInstrumentHeaderBinding

import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.InstrumentDetailChildFootGapViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.InstrumentDetailPositionHeaderGapViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.PortfolioSpaceViewHolder
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.holder.AlertPortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.CloseAllPortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.HeaderPortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.InstrumentDetailTradePortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.OrderPortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.PortfolioInstrumentDetailTradeHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.PortfolioInstrumentTradeHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.PortfolioTradeHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.PositionFootInfoHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.PositionHeaderInfoHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.SinglePositionInstrumentDetailHeaderHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.SinglePositionInstrumentHeaderHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.TotalPortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.holder.TradePortfolioHolder
import ua.ralnorex.cosmos.ui.portfolio.items.AlertPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.CloseAllItem
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.HeaderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionChildGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.InstrumentDetailPositionHeaderGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.OrdersPortfolioInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.PortfolioGapItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionFootInfoItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionHeaderInfoItem
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SingleOrderInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.SinglePositionInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.items.TotalPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

/**
 * Both handlers are only passed on to holders. Four holders get portfolioActionHandler: the
 * header, both multi-instrument trade headers and the orders header. TotalPortfolioHolder,
 * PositionHeaderInfoHolder and PositionFootInfoHolder get no handler at all.
 */
class PortfolioAdapter(
    private val navActionHandler: NavActionHandler,
    private val portfolioActionHandler: ActionHandler<PortfolioAction, Unit>
) :
    CosmosDiffAdapter<CosmosPortfolioItem, CosmosViewHolder<CosmosPortfolioItem, out ViewDataBinding>>() {

    init {
        // With stable ids on, RecyclerView relies on getItemId, so each item's itemId must be
        // unique within the list and fixed for the same logical row.
        setHasStableIds(true)
    }

    /**
     * The binding passed in is assumed to be inflated from layoutId; each branch casts it with as,
     * so a mismatch throws ClassCastException instead of falling through to the else branch.
     */
    override fun createViewHolder(
        binding: ViewDataBinding,
        layoutId: Int
    ) = when (layoutId) {
        R.layout.Wd -> HeaderPortfolioHolder(
            binding as PortfolioHeaderListItemBinding,
            navActionHandler,
            portfolioActionHandler
        )
        R.layout.Vd -> AlertPortfolioHolder(binding as PortfolioAlertItemBinding, navActionHandler)
        // This holder serves two item types: SinglePositionInstrumentHeaderItem outside instrument
        // details and every SingleOrderInstrumentHeaderItem.
        R.layout.Zg -> SinglePositionInstrumentHeaderHolder(
            binding as SinglePositionInstrumentHeaderBinding,
            navActionHandler
        )
        R.layout.me -> PortfolioInstrumentTradeHolder(
            binding as PositionsInstrumentHeaderBinding,
            navActionHandler,
            portfolioActionHandler
        )
        R.layout.oe -> PortfolioTradeHolder(
            binding as PositionsOrderHeaderBinding,
            navActionHandler,
            portfolioActionHandler
        )
        R.layout.be -> TradePortfolioHolder(binding as PortfolioTradeItemBinding, navActionHandler)
        R.layout.Yd -> OrderPortfolioHolder(binding as PortfolioOrderItemBinding, navActionHandler)
        R.layout.ie -> CloseAllPortfolioHolder(binding as PositionsCloseBtnBinding, navActionHandler)
        R.layout.ae -> TotalPortfolioHolder(binding as PortfolioTotalListItemBinding)
        R.layout.m2 -> PositionHeaderInfoHolder(binding as DetailsPositionHeaderInfoItemBinding)
        // This is the instrument-details variant of the PortfolioInstrumentTradeHolder branch
        // above, with a different binding and the same two handlers.
        R.layout.le -> PortfolioInstrumentDetailTradeHolder(
            binding as PositionsInstrumentDetailHeaderMutiBinding,
            navActionHandler, portfolioActionHandler
        )
        R.layout.fe -> SinglePositionInstrumentDetailHeaderHolder(
            binding as PositionInstrumentDetailHeaderSingleBinding,
            navActionHandler
        )
        R.layout.Xd -> InstrumentDetailTradePortfolioHolder(
            binding as PortfolioInstrumentDetailMutiChildItemBinding,
            navActionHandler
        )
        R.layout.l2 -> PositionFootInfoHolder(binding as DetailsPositionFootInfoItemBinding)
        // The last three holders come from the instrument details adapter package and take only
        // navActionHandler.
        R.layout.p2 -> PortfolioSpaceViewHolder(binding as DetailsSpaceItemLayoutBinding, navActionHandler)
        R.layout.ke -> InstrumentDetailPositionHeaderGapViewHolder(binding as PositionsInstrumentDetailHeaderLineBinding, navActionHandler)
        R.layout.b2 -> InstrumentDetailChildFootGapViewHolder(binding as DetailsChildSpacePaddingItemLayoutBinding, navActionHandler)
        else -> UndefinedViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // The item's itemId is widened to Long, so equal itemId values give equal RecyclerView
        // ids.
        return getItem(position).itemId.toLong()
    }

    /**
     * The checks run top to bottom and the first match wins. If an item class extended another
     * class listed earlier, it would get the earlier layout.
     */
    override fun getViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item is PositionHeaderInfoItem -> R.layout.m2
            item is PositionFootInfoItem -> R.layout.l2
            item is HeaderPortfolioItem -> R.layout.Wd
            item is TotalPortfolioItem -> R.layout.ae
            item is AlertPortfolioItem -> R.layout.Vd
            item is PositionsInstrumentHeaderItem -> {
                // An item gets the instrument-details layout only when its source equals
                // OrderSource.INSTRUMENT_DETAILS.value. Any other source gets the portfolio
                // layout.
                if (item.source == OrderSource.INSTRUMENT_DETAILS.value) {
                    R.layout.le
                } else {
                    R.layout.me
                }
            }
            item is OrdersPortfolioInstrumentHeaderItem -> R.layout.oe
            item is SinglePositionInstrumentHeaderItem -> {
                // Same source test as above. A single position header from instrument details goes
                // to SinglePositionInstrumentDetailHeaderHolder, and otherwise to
                // SinglePositionInstrumentHeaderHolder.
                if (item.source == OrderSource.INSTRUMENT_DETAILS.value) {
                    R.layout.fe
                } else {
                    R.layout.Zg
                }
            }
            // Single order headers are not split by source, so they always share the non-details
            // single-position layout.
            item is SingleOrderInstrumentHeaderItem -> R.layout.Zg
            item is TradePortfolioItem -> {
                // Example: a TradePortfolioItem whose source is INSTRUMENT_DETAILS.value gets
                // R.layout.Xd and an InstrumentDetailTradePortfolioHolder. With any other source
                // it gets R.layout.be and a TradePortfolioHolder.
                if (item.source == OrderSource.INSTRUMENT_DETAILS.value) {
                    R.layout.Xd
                } else {
                    R.layout.be
                }
            }
            item is OrderPortfolioItem -> R.layout.Yd
            item is CloseAllItem -> R.layout.ie
            item is PortfolioGapItem -> R.layout.p2
            item is InstrumentDetailPositionHeaderGapItem -> R.layout.ke
            // For an unmatched item the fallback id R.layout.wi is returned. createViewHolder has
            // no branch for it, so it reaches the else branch and gets UndefinedViewHolder.
            item is InstrumentDetailPositionChildGapItem -> R.layout.b2
            else -> R.layout.wi
        }
    }

    /**
     * The getter builds a new PortfolioPayloadResolver on every access. No instance is kept
     * between calls.
     */
    override val payloadResolver: PortfolioPayloadResolver
        get() = PortfolioPayloadResolver()
}
