/*
 * Filter controller that lists every display-data option as a checkbox filter. Each option's title
 * is localized from its resource id.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.client.localization.LocalizationManager

import java.util.HashSet

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

@StabilityInferred(parameters = 0)
class HistoryTradeDisplayDataFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager,
) : RegularFilterStateController<HistoryTradeDisplayDataFilterOption>(trigger) {

    /**
     * Publishes every option once, at construction, in enum declaration order.
     */
    init { availableFiltersLiveData.setValueIfChanged(HistoryTradeDisplayDataFilterOption.values().toList()) }

    override fun resolveFilterDescription(filter: HistoryTradeDisplayDataFilterOption): String =
        localizationManager.getText(filter.titleResId)

    /**
     * IDs are enum ordinals, so reordering or inserting constants changes the IDs of existing
     * options.
     */
    override fun resolveFilterId(filter: HistoryTradeDisplayDataFilterOption): Long =
        filter.ordinal.toLong()

    override fun resolveFilterSelectionType(filter: HistoryTradeDisplayDataFilterOption): SelectionType =
        SelectionType.CHECK_BOX

    /**
     * Gives an empty summary whichever options are applied.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<HistoryTradeDisplayDataFilterOption>): String = ""

}
