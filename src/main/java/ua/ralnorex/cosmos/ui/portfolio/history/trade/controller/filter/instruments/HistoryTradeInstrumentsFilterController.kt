/*
 * Drives the instrument filter of the trade history, where every choice is a checkbox. The list of
 * choices starts empty and populateInstruments fills it once from the report symbols. Applied
 * choices are summed up as their display names joined by commas, or as a localized fallback text
 * when none is applied. The reset-dialog and dialog-icon flags are switched off at creation.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.instruments

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.gartevan.cosmos.request.rest.history.trade.dto.HistoryReportSymbolDto

class HistoryTradeInstrumentsFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager,
) : RegularFilterStateController<HistoryTradeInstrumentItem>(trigger) {

    init {
        availableFiltersLiveData.setValueIfChanged(emptyList())
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    override fun resolveFilterId(filter: HistoryTradeInstrumentItem): Long {
        // Two items with the same symbol get the same id even when their display names differ,
        // because hashCode looks only at the symbol.
        return filter.hashCode().toLong()
    }

    override fun resolveFilterSelectionType(filter: HistoryTradeInstrumentItem): SelectionType {
        return SelectionType.CHECK_BOX
    }

    fun populateInstruments(symbols: List<HistoryReportSymbolDto>?) {
        // Fills only while the list is empty, so later calls keep the first set of instruments. A
        // null symbols list passes null to setValueIfChanged.
        if (availableFiltersLiveData.peekValue().isEmpty()) {
            availableFiltersLiveData.setValueIfChanged(
                symbols?.map { HistoryTradeInstrumentItem(it.symbol, it.displayName) },
            )
        }
    }

    override fun resolveFilterDescription(filter: HistoryTradeInstrumentItem): String {
        return filter.displayName
    }

    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<HistoryTradeInstrumentItem>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.Gz)
        } else {
            // Names follow the HashSet's iteration order, not the order of the available list.
            appliedFilters.joinToString(", ") { it.displayName }
        }
    }
}
