/*
 * Builds the summary text for one country filter. All the country handling comes from
 * TCEventsBaseCountriesFilterStateController; only the wording for an empty selection is set here,
 * and it comes from the localization manager.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.filter.countries

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.core.component.inject
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.type.Country

/**
 * [TCEventsAllCountriesFilterStateController] implements [TCEventsBaseCountriesFilterStateController]
 */
class TCEventsAllCountriesFilterStateController(trigger: TriggerLiveData) :
    TCEventsBaseCountriesFilterStateController(trigger) {

    private val localizationManager by inject<LocalizationManager>()

    /**
     * With no countries applied, the localized R.string.MB text is returned. Otherwise the country
     * names are joined with ", " in the set's iteration order, so two applied countries A and B
     * give "A, B" or "B, A".
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<Country>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.MB)
        } else {
            appliedFilters.joinToString(", ") { country -> country.countryName }
        }
    }

    companion object
}
