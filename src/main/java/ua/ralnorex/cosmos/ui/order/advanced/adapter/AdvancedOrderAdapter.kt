/*
 * Turns a list of CosmosInfoItem rows into RecyclerView view holders. getViewType maps each item
 * class to a layout id, and createViewHolder switches on that same id to cast the binding and
 * build the matching holder, so the two when blocks must stay paired. Each holder receives a
 * handler once, when it is created. The handler is either the navigation handler passed to the
 * constructor, held through a weak reference, or the one stored by setActionHandler. Change
 * payloads for partial rebinding come from DetailsInfoPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.order.advanced.adapter

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.AdvancedFootInfoItemBinding
import com.ralmetro.android.databinding.AdvancedTradeCouponItemBinding
import com.ralmetro.android.databinding.BuySellHeaderBinding
import com.ralmetro.android.databinding.DetailsButtonItemLayoutBinding
import com.ralmetro.android.databinding.DetailsClickableTitleLayoutBinding
import com.ralmetro.android.databinding.DetailsDailyPriceItemLayoutBinding
import com.ralmetro.android.databinding.DetailsDefaultTextItemLayoutBinding
import com.ralmetro.android.databinding.DetailsGroupItemLayoutBinding
import com.ralmetro.android.databinding.DetailsHeadItemLayoutBinding
import com.ralmetro.android.databinding.DetailsOvernightFeeItemLayoutBinding
import com.ralmetro.android.databinding.DetailsSingleTextItemLayoutBinding
import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBinding
import com.ralmetro.android.databinding.DetailsTradeButtonsItemLayoutBinding
import com.ralmetro.android.databinding.DetailsTrendsChartItemLayoutBinding
import com.ralmetro.android.databinding.ItemInstrumentsTradeClosedBinding
import com.ralmetro.android.databinding.OrderBottomStrokeItemBinding
import com.ralmetro.android.databinding.OrderDottedDividerItemBinding
import com.ralmetro.android.databinding.PaddingItemBinding
import com.ralmetro.android.databinding.QuantitySectionBinding
import com.ralmetro.android.databinding.StepperSectionBinding
import com.ralmetro.android.databinding.StopLossSectionBinding
import com.ralmetro.android.databinding.TradeEditingHeaderBinding
import com.ralmetro.android.databinding.TradeEditingInfoBinding
import com.ralmetro.android.databinding.TradeEditingPnlItemBinding
import com.ralmetro.android.databinding.TradeEditingSimpleTextPairBinding
import com.ralmetro.android.databinding.TradeEditingTextPairBinding

import java.lang.ref.WeakReference

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.AdvancedQuantityFootViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.AdvancedTradeCouponViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.ButtonViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsClickableTitleViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsDailyPriceViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsGridViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsHeaderViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsOvernightFeeViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsSpaceViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTextPairViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTextViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTradeButtonsViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTradeClosedViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.DetailsTrendsChartViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.QuantitySectionViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.resolver.DetailsInfoPayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.items.AdvancedQuantityFootItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ButtonItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ClosedMarketItem
import ua.ralnorex.cosmos.ui.instrument.details.items.DailyPriceInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.HeaderInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightFeeInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TrendsChartInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.items.ClickableTitleItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderBottomStrokeItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderDottedDividerItem
import ua.ralnorex.cosmos.ui.order.advanced.items.OrderPaddingItem
import ua.ralnorex.cosmos.ui.order.advanced.items.SLTPItem
import ua.ralnorex.cosmos.ui.order.advanced.items.StepperItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeCouponItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingHeaderItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingInfoItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingPnLItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingSimpleTextPairItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TradeEditingTextPairItem
import ua.ralnorex.cosmos.ui.order.advanced.items.TwoButtonsHeaderItem

/**
 * Both constructor arguments are optional. With a null actionHandler, actionHandlerRef.get()
 * returns null, so every holder built from it gets null. viewState is passed to only one holder,
 * DetailsTradeButtonsViewHolder.
 */
class AdvancedOrderAdapter(
    actionHandler: NavActionHandler? = null,
    private val viewState: InstrumentDetailsViewState? = null,
) : CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, out ViewDataBinding>>() {

    // Strong reference to the navigation handler passed in
    private val navActionHandler = actionHandler
    /**
     * Holders read get() once, at creation. Because the strong field above keeps the referent
     * reachable for the adapter's lifetime, get() yields null only when null was passed to the
     * constructor.
     */
    private val actionHandlerRef = WeakReference(actionHandler)
    /**
     * This is null until setActionHandler runs. Each holder takes the value read at its creation,
     * so holders built before that call keep null. The handler must therefore be set before rows
     * that use it are first created.
     */
    private var actionHandler: ActionHandler<Any, Unit>? = null

    /**
     * The getter builds a new DetailsInfoPayloadResolver on every read. No resolver instance is
     * cached in this adapter.
     */
    override val payloadResolver: ChangePayloadResolver<CosmosInfoItem>
        get() = DetailsInfoPayloadResolver()

    /**
     * The first matching is-check wins, so if one item class extends another, the subclass branch
     * must stay above its base. Any item class not listed here falls to R.layout.wi.
     * createViewHolder has no branch for that id, so such an item ends up in an
     * UndefinedViewHolder.
     */
    override fun getViewType(position: Int): Int = when (val item = getItem(position)) {
        is HeaderInfoItem -> R.layout.h2
        is GapItem -> R.layout.p2
        is GroupInfoItem -> R.layout.f2
        is TextPairInfoItem -> R.layout.e2
        is TrendsChartInfoItem -> R.layout.s2
        is OvernightFeeInfoItem -> R.layout.i2
        is DailyPriceInfoItem -> R.layout.d2
        is TextInfoItem -> R.layout.o2
        is ClosedMarketItem -> R.layout.ra
        is TradeButtonsItem -> R.layout.r2
        is QuantityItem -> R.layout.xe
        is ButtonItem -> R.layout.a2
        is SLTPItem -> R.layout.nh
        is TwoButtonsHeaderItem -> R.layout.P0
        is TradeEditingHeaderItem -> R.layout.ji
        is TradeEditingInfoItem -> R.layout.ki
        is TradeEditingPnLItem -> R.layout.li
        is TradeEditingTextPairItem -> R.layout.ni
        is TradeEditingSimpleTextPairItem -> R.layout.mi
        is StepperItem -> R.layout.mh
        is OrderDottedDividerItem -> R.layout.pd
        is OrderBottomStrokeItem -> R.layout.jd
        is OrderPaddingItem -> R.layout.yd
        is ClickableTitleItem -> R.layout.c2
        is AdvancedQuantityFootItem -> R.layout.C
        is TradeCouponItem -> R.layout.E
        else -> R.layout.wi
    }

    /**
     * layout is matched against the ids getViewType returns. Each binding cast is checked at run
     * time and throws ClassCastException if the binding is not of the class listed for that id. A
     * layout id and its binding class must therefore be changed together in both functions.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(
        binding: ViewDataBinding,
        layout: Int,
    ): CosmosViewHolder<CosmosInfoItem, out ViewDataBinding> = when (layout) {
        // This holder and the ones that use actionHandlerRef.get() receive the constructor's
        // navigation handler, read once at this point.
        R.layout.h2 -> DetailsHeaderViewHolder(
            actionHandlerRef.get(),
            binding as DetailsHeadItemLayoutBinding
        )

        R.layout.e2 -> DetailsTextPairViewHolder(
            actionHandlerRef.get(),
            binding as DetailsDefaultTextItemLayoutBinding
        )

        R.layout.i2 -> DetailsOvernightFeeViewHolder(
            binding as DetailsOvernightFeeItemLayoutBinding
        )

        R.layout.p2 -> DetailsSpaceViewHolder(
            binding as DetailsSpaceItemLayoutBinding
        )

        R.layout.f2 -> DetailsGridViewHolder(
            binding as DetailsGroupItemLayoutBinding
        )

        // Here, and in the last three branches, the binding comes first and the handler second,
        // which is the reverse of the other constructors.
        R.layout.d2 -> DetailsDailyPriceViewHolder(
            binding as DetailsDailyPriceItemLayoutBinding,
            actionHandlerRef.get()
        )

        R.layout.s2 -> DetailsTrendsChartViewHolder(
            binding as DetailsTrendsChartItemLayoutBinding
        )

        R.layout.o2 -> DetailsTextViewHolder(
            binding as DetailsSingleTextItemLayoutBinding
        )

        R.layout.ra -> DetailsTradeClosedViewHolder(
            actionHandlerRef.get(),
            binding as ItemInstrumentsTradeClosedBinding
        )

        // This is the only holder given viewState, and it receives null when the adapter was built
        // without one.
        R.layout.r2 -> DetailsTradeButtonsViewHolder(
            actionHandlerRef.get(),
            viewState,
            binding as DetailsTradeButtonsItemLayoutBinding
        )

        // This and the following order-editing holders take the mutable actionHandler field
        // instead of the weak reference. They get whatever setActionHandler last stored, or null
        // if it has not been called yet.
        R.layout.xe -> QuantitySectionViewHolder(
            actionHandler, binding as QuantitySectionBinding
        )

        // The explicit type arguments tie this holder to ActionHandler<Any, Unit>, the same type
        // as the actionHandler field.
        R.layout.a2 -> ButtonViewHolder<Any, Unit, ActionHandler<Any, Unit>>(
            actionHandler, binding as DetailsButtonItemLayoutBinding
        )

        R.layout.nh -> SLTPViewHolder(
            actionHandler, binding as StopLossSectionBinding
        )

        R.layout.P0 -> TwoButtonsHeaderHolder(
            actionHandler, binding as BuySellHeaderBinding
        )

        R.layout.ji -> TradeEditingHeaderViewHolder(
            actionHandler, binding as TradeEditingHeaderBinding
        )

        // The info and PnL holders take only their binding and receive no handler.
        R.layout.ki -> TradeEditingInfoViewHolder(
            binding as TradeEditingInfoBinding
        )

        R.layout.li -> TradeEditingPnLViewHolder(
            binding as TradeEditingPnlItemBinding
        )

        // Unlike the other trade-editing holders, this one gets the navigation handler from
        // actionHandlerRef rather than the field set by setActionHandler.
        R.layout.ni -> TradeEditingTextPairViewHolder(
            actionHandlerRef.get(), binding as TradeEditingTextPairBinding
        )

        R.layout.mi -> TradeEditingSimpleTextPairViewHolder(
            binding as TradeEditingSimpleTextPairBinding
        )

        R.layout.mh -> StepperViewHolder(
            actionHandler, binding as StepperSectionBinding
        )

        R.layout.pd -> OrderDottedDividerViewHolder(
            binding as OrderDottedDividerItemBinding
        )

        R.layout.jd -> OrderBottomStrokeViewHolder(
            binding as OrderBottomStrokeItemBinding
        )

        R.layout.yd -> OrderPaddingViewHolder(
            binding as PaddingItemBinding
        )

        R.layout.c2 -> DetailsClickableTitleViewHolder(
            binding as DetailsClickableTitleLayoutBinding, this.actionHandlerRef.get()
        )
        
        R.layout.C -> AdvancedQuantityFootViewHolder(
            binding as AdvancedFootInfoItemBinding, this.actionHandlerRef.get()
        )
        
        R.layout.E -> AdvancedTradeCouponViewHolder(
            binding as AdvancedTradeCouponItemBinding, this.actionHandlerRef.get()
        )

        else -> UndefinedViewHolder(binding)
    }

    /**
     * The stored handler reaches only holders created after this call, while existing holders keep
     * the one they were given. Passing null makes later holders receive null.
     */
    fun setActionHandler(actionHandler: ActionHandler<Any, Unit>?) {
        this.actionHandler = actionHandler
    }
}
