/*
 * Drives the closing-order-type filter of the trade history with a fixed set of checkbox choices
 * built at creation. LocalizationManager labels each choice from its enum string resource. The
 * applied set is shown as those labels joined by commas, or as a fallback text when it is empty.
 * The reset-dialog and dialog-icon flags are switched off after the choices are set.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.status

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType

class HistoryTradeStatusFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager
) : RegularFilterStateController<HistoryTradeClosingOrderType>(trigger) {

    init {
        initData()

        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    /**
     * UNDEFINED and FGSL are left out, and the choices go into availableFiltersLiveData in the
     * order listed here.
     */
    private fun initData() {
        val data = listOf(
            HistoryTradeClosingOrderType.MARKET,
            HistoryTradeClosingOrderType.TAKE_PROFIT,
            HistoryTradeClosingOrderType.STOP_LOSS,
            HistoryTradeClosingOrderType.FILL_AT_PRICE,
            HistoryTradeClosingOrderType.LIQUIDATION_CHILD,
        )

        availableFiltersLiveData.setValueIfChanged(data)
    }

    override fun resolveFilterId(filter: HistoryTradeClosingOrderType): Long {
        // An enum constant's hashCode is its identity hash, so these ids are stable within one
        // process but may differ between runs.
        return filter.hashCode().toLong()
    }

    override fun resolveFilterSelectionType(filter: HistoryTradeClosingOrderType): SelectionType {
        return SelectionType.CHECK_BOX
    }

    override fun resolveFilterDescription(filter: HistoryTradeClosingOrderType): String {
        return localizationManager.getText(filter.stringResId)
    }

    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<HistoryTradeClosingOrderType>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.Dz)
        } else {
            // Labels follow HashSet iteration order, so applying MARKET and TAKE_PROFIT may read
            // in either order.
            appliedFilters.joinToString(", ") {
                localizationManager.getText(it.stringResId)
            }
        }
    }
}
