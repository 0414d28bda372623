/*
 * Adapter for a grid of info cells that maps each item to a layout-id view type, builds the
 * matching holder, and supplies the resolver that computes change payloads. Only
 * GroupTextPairInfoItem gets a real holder; any other item falls through to the undefined layout
 * and UndefinedViewHolder, so unsupported items still get a holder.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter.grid

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsGroupTextItemLayoutBinding
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.instrument.details.details.adapter.resolver.DetailsInfoPayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.items.GroupTextPairInfoItem

@StabilityInferred(parameters = 1)
class GridInfoAdapter : CosmosDiffAdapter<CosmosInfoItem, CosmosViewHolder<CosmosInfoItem, *>>() {

    /**
     * The view type is the layout resource id itself, so the same value can be used to inflate the
     * layout and to pick the holder.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is GroupTextPairInfoItem -> R.layout.details_group_text_item_layout
            else -> R.layout.undefined_item
        }
    }

    override fun createViewHolder(
            binding: ViewDataBinding,
            viewType: Int,
    ): CosmosViewHolder<CosmosInfoItem, *> {
        return when (viewType) {
            // The cast relies on the binding having been inflated from this layout id; mapping
            // that id to a different binding class would throw here.
            R.layout.details_group_text_item_layout -> GridInfoViewHolder(
                    binding = binding as DetailsGroupTextItemLayoutBinding
            )
            else -> UndefinedViewHolder(
                    binding = binding
            )
        }
    }

    /**
     * A custom getter, so each access builds a new DetailsInfoPayloadResolver instead of sharing
     * one instance.
     */
    override val payloadResolver: ChangePayloadResolver<CosmosInfoItem> get() {
        return DetailsInfoPayloadResolver()
    }
}
