/*
 * Turns the instrument details list of CosmosInfoItem entries into rows on screen. getViewType
 * maps each item's class to a layout resource id, and createViewHolder maps that same id back to a
 * holder built around the matching generated binding. Holders that navigate get the
 * NavActionHandler through a weak reference. The quantity holder gets whatever ActionHandler was
 * set through setActionHandler, and the trade buttons holder also gets the shared view state.
 * Every binding is tied to the given lifecycle owner, and the adapter supplies
 * DetailsInfoPayloadResolver as its payload resolver.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsButtonItemLayoutBinding
import com.ralmetro.android.databinding.DetailsDailyPriceItemLayoutBinding
import com.ralmetro.android.databinding.DetailsDefaultTextItemLayoutBinding
import com.ralmetro.android.databinding.DetailsGroupItemLayoutBinding
import com.ralmetro.android.databinding.DetailsHeadItemLayoutBinding
import com.ralmetro.android.databinding.DetailsOvernightFeeItemLayoutBinding
import com.ralmetro.android.databinding.DetailsOvernightFeeTierHeadLayoutBinding
import com.ralmetro.android.databinding.DetailsOvernightFeeTierItemLayoutBinding
import com.ralmetro.android.databinding.DetailsSingleTextItemLayoutBinding
import com.ralmetro.android.databinding.DetailsSpaceItemLayoutBinding
import com.ralmetro.android.databinding.DetailsTradeButtonsItemLayoutBinding
import com.ralmetro.android.databinding.DetailsTrendsChartItemLayoutBinding
import com.ralmetro.android.databinding.ItemInstrumentsRelatedProductBinding
import com.ralmetro.android.databinding.ItemInstrumentsTradeClosedBinding
import com.ralmetro.android.databinding.QuantitySectionBinding
import com.ralmetro.android.databinding.TieredMarginTextItemBinding
import com.ralmetro.android.databinding.TieredMarginTextTitleBinding

import java.lang.ref.WeakReference

import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.InstrumentDetailsViewState
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.resolver.DetailsInfoPayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.items.ButtonItem
import ua.ralnorex.cosmos.ui.instrument.details.items.ClosedMarketItem
import ua.ralnorex.cosmos.ui.instrument.details.items.DailyPriceInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GapItem
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.HeaderInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightFeeInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierHeadInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.OvernightTierItemInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.QuantityItem
import ua.ralnorex.cosmos.ui.instrument.details.items.RelatedProductItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TieredMarginTitle
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem
import ua.ralnorex.cosmos.ui.instrument.details.items.TrendsChartInfoItem

/**
 * createViewHolder and getViewType form a pair: an item class added to getViewType needs a branch
 * for the same layout id in createViewHolder, otherwise its rows fall through to
 * UndefinedViewHolder.
 */
class DetailsInfoAdapter(
    private val navActionHandler: NavActionHandler,
    private val viewState: InstrumentDetailsViewState,
    private val lifecycleOwner: LifecycleOwner
) : CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, out ViewDataBinding>>() {
    /**
     * navActionHandler is also kept as a strong property, so get() keeps returning the handler
     * while this adapter is reachable, and the non-null casts in createViewHolder rely on that.
     */
    private val weakActionHandler: WeakReference<NavActionHandler> =
        WeakReference(navActionHandler)
    /**
     * Nullable and read only by the QuantityItem branch of createViewHolder; it stays null until
     * setActionHandler is called.
     */
    private var actionHandler: ActionHandler<Any, Unit>? = null

    fun setActionHandler(actionHandler: ActionHandler<Any, Unit>?) {
        this.actionHandler = actionHandler
    }

    /**
     * The custom getter creates a new DetailsInfoPayloadResolver on every read instead of keeping
     * one instance.
     */
    override val payloadResolver: ChangePayloadResolver<CosmosInfoItem> get() = DetailsInfoPayloadResolver()

    /**
     * viewType is the layout id from getViewType, and each branch casts binding to that layout's
     * generated binding class, so a binding of any other class arriving for that id throws
     * ClassCastException at the cast.
     */
    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): CosmosViewHolder<CosmosInfoItem, out ViewDataBinding> {

        val viewHolder = when (viewType) {
            R.layout.h2 -> {
                DetailsHeaderViewHolder(
                    weakActionHandler.get() as NavActionHandler,
                    binding as DetailsHeadItemLayoutBinding
                )
            }

            R.layout.e2 -> {
                DetailsTextPairViewHolder(
                    weakActionHandler.get() as NavActionHandler,
                    binding as DetailsDefaultTextItemLayoutBinding
                )
            }

            // The overnight fee row and its tier head and tier item rows further down use three
            // separate layouts and holders.
            R.layout.i2 -> {
                DetailsOvernightFeeViewHolder(binding as DetailsOvernightFeeItemLayoutBinding)
            }

            R.layout.p2 -> {
                DetailsSpaceViewHolder(binding as DetailsSpaceItemLayoutBinding)
            }

            R.layout.f2 -> {
                DetailsGridViewHolder(binding as DetailsGroupItemLayoutBinding)
            }

            R.layout.d2 -> {
                DetailsDailyPriceViewHolder(
                    binding as DetailsDailyPriceItemLayoutBinding,
                    weakActionHandler.get() as NavActionHandler
                )
            }

            R.layout.s2 -> {
                DetailsTrendsChartViewHolder(binding as DetailsTrendsChartItemLayoutBinding)
            }

            R.layout.o2 -> {
                DetailsTextViewHolder(binding as DetailsSingleTextItemLayoutBinding)
            }

            R.layout.ra -> {
                DetailsTradeClosedViewHolder(weakActionHandler.get() as NavActionHandler,
                    binding as ItemInstrumentsTradeClosedBinding
                )
            }

            R.layout.qa -> {
                DetailsRelatedProductViewHolder(
                    weakActionHandler.get() as NavActionHandler,
                    binding as ItemInstrumentsRelatedProductBinding
                )
            }

            // Only the trade buttons holder receives the shared InstrumentDetailsViewState.
            R.layout.r2 -> {
                DetailsTradeButtonsViewHolder(
                    weakActionHandler.get() as NavActionHandler,
                    viewState,
                    binding as DetailsTradeButtonsItemLayoutBinding
                )
            }

            // Receives the actionHandler value held at creation time, possibly null; calling
            // setActionHandler later does not reach holders already created, so the handler has to
            // be set before this row is first created.
            R.layout.xe -> {
                QuantitySectionViewHolder(
                    actionHandler,
                    binding as QuantitySectionBinding
                )
            }

            // Given the navigation handler cast to ActionHandler<Any, Unit>, not the handler set
            // through setActionHandler.
            R.layout.a2 -> {
                ButtonViewHolder<Any, Unit, ActionHandler<Any, Unit>>(
                    weakActionHandler.get() as ActionHandler<Any, Unit>,
                    binding as DetailsButtonItemLayoutBinding
                )
            }

            R.layout.Ih -> {
                TieredMarginItemViewHolder(
                    binding as TieredMarginTextItemBinding
                )
            }

            R.layout.Jh -> {
                TieredMarginTitleViewHolder(
                    binding as TieredMarginTextTitleBinding
                )
            }

            R.layout.j2 -> {
                DetailsOvernightFeeTierHeadViewHolder(
                    binding as DetailsOvernightFeeTierHeadLayoutBinding
                )
            }

            R.layout.k2 -> {
                DetailsOvernightFeeTierItemViewHolder(
                    binding as DetailsOvernightFeeTierItemLayoutBinding
                )
            }


            else -> {
                // Reached for every layout id without a branch above; the binding is passed on
                // without a cast.
                UndefinedViewHolder(binding)
            }
        }

        // Set on every binding, the fallback included, so LiveData used in the layout's binding
        // expressions is observed under this owner's lifecycle.
        binding.lifecycleOwner = lifecycleOwner
        return viewHolder
    }

    /**
     * The is-checks run top to bottom and the first match wins, so if one item class extends
     * another, the subclass must come first. For example, an item matching none of them gets
     * R.layout.wi, which has no branch in createViewHolder and so becomes an UndefinedViewHolder.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is HeaderInfoItem -> R.layout.h2
            is GapItem -> R.layout.p2
            is GroupInfoItem -> R.layout.f2
            is TextPairInfoItem -> R.layout.e2
            is TrendsChartInfoItem -> R.layout.s2
            is OvernightFeeInfoItem -> R.layout.i2
            is DailyPriceInfoItem -> R.layout.d2
            is TextInfoItem -> R.layout.o2
            is ClosedMarketItem -> R.layout.ra
            is RelatedProductItem -> R.layout.qa
            is TradeButtonsItem -> R.layout.r2
            is QuantityItem -> R.layout.xe
            is ButtonItem -> R.layout.a2
            is TieredMarginItem -> R.layout.Ih
            is TieredMarginTitle -> R.layout.Jh
            is OvernightTierHeadInfoItem -> R.layout.j2
            is OvernightTierItemInfoItem -> R.layout.k2
            else -> R.layout.wi
        }
    }
}
