/*
 * Defines the order-status filter for the history screen as a fixed set of three statuses shown as
 * checkboxes. Labels come from the localization manager through one private status-to-string
 * mapping. On construction it publishes the choices and switches off the reset option and the
 * filter icon.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.order.presentation

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.ralnorex.cosmos.ui.portfolio.history.order.domain.OrderStatus

class HistoryOrderStatusFilterStateController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager
) : RegularFilterStateController<OrderStatus>(trigger) {

    init {
        availableFiltersLiveData.setValueIfChanged(listOf(
            OrderStatus.REJECTED,
            OrderStatus.CANCELED,
            OrderStatus.COMPLETED
        ))
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    override fun resolveFilterDescription(filter: OrderStatus): String {
        return localizationManager.getText(filter.getDescription())
    }

    override fun resolveFilterId(filter: OrderStatus): Long {
        // Ids come from enum declaration order, so reordering OrderStatus changes them.
        return filter.ordinal.toLong()
    }

    override fun resolveFilterSelectionType(filter: OrderStatus): SelectionType {
        return SelectionType.CHECK_BOX
    }

    /**
     * An empty set gives the "not filtered" text; {CANCELED, COMPLETED} gives their two labels
     * joined by ", " in HashSet iteration order.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<OrderStatus>): String {
        return appliedFilters
            .takeIf { it.isNotEmpty() }
            ?.joinToString { localizationManager.getText(it.getDescription()) }
            ?: localizationManager.getText(R.string.history_order_status_not_filtered)
    }

    private fun OrderStatus.getDescription(): Int {
        // The when has no else branch, so a new OrderStatus constant will not compile until it
        // gets a string here.
        return when (this) {
            OrderStatus.CANCELED -> R.string.history_order_status_canceled
            OrderStatus.REJECTED -> R.string.history_order_status_rejected
            OrderStatus.COMPLETED -> R.string.history_order_status_completed
        }
    }
}
