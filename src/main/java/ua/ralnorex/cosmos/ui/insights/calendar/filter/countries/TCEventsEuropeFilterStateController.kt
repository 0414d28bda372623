/*
 * Builds the summary text for a country filter. The empty-selection wording is a localized
 * resource, and everything else comes from TCEventsBaseCountriesFilterStateController.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.filter.countries

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.core.component.inject
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.type.Country

/**
 * [TCEventsEuropeFilterStateController] implements [TCEventsBaseCountriesFilterStateController]
 */
class TCEventsEuropeFilterStateController(trigger: TriggerLiveData) :
    TCEventsBaseCountriesFilterStateController(trigger) {

    private val localizationManager by inject<LocalizationManager>()

    /**
     * An empty set shows the localized R.string.OB text. Otherwise the applied country names are
     * joined with ", " in the HashSet's iteration order, so the order shown is not fixed.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<Country>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.OB)
        } else {
            appliedFilters.joinToString(", ") { country -> country.countryName }
        }
    }

    companion object
}
