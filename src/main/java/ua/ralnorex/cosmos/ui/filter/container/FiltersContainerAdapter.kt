/*
 * Shows a diffed list of filter items as two kinds of row, switcher rows and reset rows. Each
 * row's layout resource id serves as its view type, so getViewType and createViewHolder agree on a
 * single key. Items of any other type fall back to the undefined layout and holder. Row identity
 * comes from each item's id, and per-item change payloads come from
 * FiltersContainerPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.filter.container

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SectionFilterResetBinding
import com.ralmetro.android.databinding.SectionFilterSwitcherBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.filter.container.holders.FilterResetViewHolder
import ua.ralnorex.cosmos.ui.filter.container.holders.FilterSwitcherViewHolder
import ua.ralnorex.cosmos.ui.filter.container.items.FilterResetItem
import ua.ralnorex.cosmos.ui.filter.container.items.FilterSwitcherItem

class FiltersContainerAdapter(
    private val controllerContext: ControllerContext,
    private val analyticsManager: BaseAnalyticsManager
) : CosmosDiffAdapter<BaseDiffItem, CosmosViewHolder<BaseDiffItem, out ViewDataBinding>>() {

    init {
        // Stable ids let RecyclerView match rows across updates through getItemId, so ids must be
        // unique within one submitted list.
        setHasStableIds(true)
    }

    /**
     * A new resolver is built on every access; it holds no state, so each instance gives the same
     * results.
     */
    override val payloadResolver: FiltersContainerPayloadResolver
        get() = FiltersContainerPayloadResolver()

    override fun createViewHolder(
        binding: ViewDataBinding,
        @LayoutRes viewType: Int
    ): CosmosViewHolder<BaseDiffItem, out ViewDataBinding> = when (viewType) {
        // The cast holds because the binding was inflated from the layout id that getViewType
        // returned for this row.
        R.layout.section_filter_switcher -> FilterSwitcherViewHolder(
            controllerContext,
            binding as SectionFilterSwitcherBinding,
            analyticsManager
        )
        R.layout.section_filter_reset -> FilterResetViewHolder(
            controllerContext,
            binding as SectionFilterResetBinding
        )
        else -> UndefinedViewHolder(binding)
    }

    @LayoutRes
    override fun getViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is FilterSwitcherItem -> R.layout.section_filter_switcher
            item is FilterResetItem -> R.layout.section_filter_reset
            else -> R.layout.section_undefined
        }
    }

    override fun getItemId(position: Int): Long = getItem(position).id

}
