/*
 * Drives the instrument-category filter for analyses on top of RegularFilterStateController. It
 * publishes the six categories as available filters, stores the user's selection, and supplies the
 * localized text, id and check-box selection type for each category.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.domain

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

class AnalysisFilterStateController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager,
) : RegularFilterStateController<AnalysisInstrumentType>(trigger) {

    init {
        availableFiltersLiveData.setValueIfChanged(
            listOf(
                AnalysisInstrumentType.INDICES,
                AnalysisInstrumentType.SHARES,
                AnalysisInstrumentType.CURRENCIES,
                AnalysisInstrumentType.COMMODITIES,
                AnalysisInstrumentType.BONDS,
                AnalysisInstrumentType.CRYPTOS
            )
        )
        // Called only after the available list is set, so the initial state is built with the
        // categories already present.
        updateState()
    }

    fun updateAppliedFilters(categories: List<AnalysisInstrumentType>) {
        // Converting to a HashSet drops duplicate categories and the input order.
        appliedFiltersLiveData.dispatchValue(categories.toHashSet())
    }

    override fun resolveFilterDescription(instrument: AnalysisInstrumentType): String {
        return when (instrument) {
            AnalysisInstrumentType.CURRENCIES -> R.string.s9
            AnalysisInstrumentType.INDICES -> R.string.w9
            AnalysisInstrumentType.SHARES -> R.string.x9
            AnalysisInstrumentType.COMMODITIES -> R.string.r9
            AnalysisInstrumentType.BONDS -> R.string.K90
            AnalysisInstrumentType.CRYPTOS -> R.string.P90
        }.let(localizationManager::getText)
    }

    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<AnalysisInstrumentType>): String {
        // An empty selection and any non-empty selection each get a single fixed text; the chosen
        // categories themselves are not listed.
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.p4)
        } else {
            localizationManager.getText(R.string.Na0)
        }
    }

    override fun resolveFilterId(instrument: AnalysisInstrumentType): Long {
        // Ids follow enum declaration order, so SHARES is 0 and INDICES is 2; reordering
        // AnalysisInstrumentType changes the ids of existing filters.
        return instrument.ordinal.toLong()
    }

    override fun resolveFilterSelectionType(instrument: AnalysisInstrumentType): SelectionType {
        return SelectionType.CHECK_BOX
    }
}
