/*
 * Row model for one chart period chip. name and textColorRes are resource ids, and the background
 * and text colour change with selection.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class PeriodItem(
    val name: Int,
    var isSelected: Boolean,
    var background: BackgroundRes,
    var textColorRes: Int,
    val type: ChartAggregationPeriodEnum
) : DiffItem<PeriodItem> {
    /**
     * Two items count as the same row when their period type matches, so a change in selection
     * updates that row instead of replacing it.
     */
    override fun isItemTheSame(otherItem: PeriodItem) = otherItem.type == type
}
