/*
 * Base class for the calendar's country filters. It maps each Country onto the filter state of
 * RegularFilterStateController: an id, a name, a flag image and check-box selection. Subclasses
 * supply only the applied-filters summary. The available list starts empty and is filled through
 * initAvailableFilters.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.filter.countries

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.type.Country
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

/**
 * [TCEventsBaseCountriesFilterStateController] implements [RegularFilterStateController]
 */
abstract class TCEventsBaseCountriesFilterStateController(trigger: TriggerLiveData) :
    RegularFilterStateController<Country>(trigger) {

    /**
     * Starts with no available countries and with the reset dialog and filter icon hidden, so the
     * first initAvailableFilters call finds an empty list.
     */
    init {
        availableFiltersLiveData.setValueIfChanged(listOf())
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    /**
     * The id is the Country hash code widened to Long, so it is only as stable as
     * Country.hashCode.
     */
    override fun resolveFilterId(filter: Country): Long = filter.hashCode().toLong()

    override fun resolveFilterDescription(filter: Country): String = filter.countryName

    override fun resolveFilterImageSrc(filter: Country): Int? = filter.countryFlagRes

    override fun resolveFilterSelectionType(filter: Country): SelectionType =
        SelectionType.CHECK_BOX

    /**
     * Sets [data] as the available filters if none are set yet
     */
    fun initAvailableFilters(data: List<Country>) {
        // Only the first non-empty list is kept, and later calls are ignored. An empty data list
        // leaves the list empty, so a later call can still fill it.
        if (availableFiltersLiveData.peekValue().isEmpty()) {
            availableFiltersLiveData.setValueIfChanged(data)
        }
    }
}
