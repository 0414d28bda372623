/*
 * Supplies the calendar's volatility filter options as check boxes. Each option is described by
 * its localized name and icon and identified by its enum ordinal. The constructor publishes the
 * three options and turns off the reset dialog and the dialog icon.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.filter.volatility

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.core.component.inject
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController
import ua.ralnorex.cosmos.ui.insights.calendar.Volatility

/**
 * [TCEventsVolatilityFilterStateController] implements [RegularFilterStateController] for the
 * event volatility levels; UNDEFINED is not offered.
 */
class TCEventsVolatilityFilterStateController(trigger: TriggerLiveData) :
    RegularFilterStateController<Volatility>(trigger) {

    /**
     * Resolved from Koin lazily, on first use.
     */
    private val localizationManager by inject<LocalizationManager>()

    init {
        availableFiltersLiveData.setValueIfChanged(listOf(Volatility.LOW, Volatility.MEDIUM, Volatility.HIGH))
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    /**
     * Ids follow the declaration order of Volatility, so reordering the enum changes them.
     */
    override fun resolveFilterId(filter: Volatility): Long = filter.ordinal.toLong()

    override fun resolveFilterDescription(filter: Volatility): String =
        localizationManager.getText(filter.nameResId)

    override fun resolveFilterImageSrc(filter: Volatility): Int? = filter.icon

    override fun resolveFilterSelectionType(filter: Volatility): SelectionType =
        SelectionType.CHECK_BOX

    /**
     * An empty selection gives the filter's own label, otherwise the level names joined by ", ".
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<Volatility>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.QB)
        } else {
            // appliedFilters is a HashSet, so the joined order is not necessarily LOW, MEDIUM,
            // HIGH.
            appliedFilters.joinToString(", ") { localizationManager.getText(it.nameResId) }
        }
    }
}
