/*
 * Compares an old and a new PeriodItem and records one named flag for each of five fields, giving
 * a payload that shows which parts of a period row changed. Each flag is recorded whether or not
 * that field differs.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.adapter

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.ui.instrument.details.chart.model.PeriodItem

class PeriodsPayloadResolver : ChangePayloadResolver<PeriodItem> {
    override fun resolve(oldItem: PeriodItem, newItem: PeriodItem) = ChangePayload().apply {
        // The key strings are how these changes are looked up later, so they must match the names
        // the payload consumer expects.
        recordChange("name", oldItem.name != newItem.name)
        recordChange("period_selection", oldItem.isSelected != newItem.isSelected)
        recordChange("background", oldItem.background != newItem.background)
        recordChange("text_color",oldItem.textColorRes != newItem.textColorRes)
        recordChange("type", oldItem.type != newItem.type)

    }

    companion object
}
