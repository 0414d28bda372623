/*
 * Shows the chart period choices in a diff-based list where every row uses the period_list_item
 * layout. Each holder gets the shared chart callbacks, and item changes are described by
 * PeriodsPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PeriodListItemBinding
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.instrument.details.chart.holders.PeriodItemHolder
import ua.ralnorex.cosmos.ui.instrument.details.chart.listeners.ChartCallbacks
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem

class PeriodsAdapter(private val callbacks: ChartCallbacks)
    : CosmosDiffAdapter<PeriodItem, PeriodItemHolder>() {

    /**
     * The getter creates a new resolver each time it is read.
     */
    override val payloadResolver get() = PeriodsPayloadResolver()

    override fun getViewType(pos: Int) = R.layout.period_list_item

    /**
     * The cast holds because period_list_item is the only view type this adapter returns.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int) = PeriodItemHolder(binding as PeriodListItemBinding,callbacks)
}
