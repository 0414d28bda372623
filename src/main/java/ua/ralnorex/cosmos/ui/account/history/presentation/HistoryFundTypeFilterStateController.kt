/*
 * Provides a check-box filter over fund types. Its options start empty and are filled later
 * through updateFundTypeFilters. Each HistoryFundTypeDto is identified by its numeric value and
 * labelled by looking up name.key. The summary joins the labels of all applied types, or shows
 * R.string.Lx when none are applied.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.history.presentation.request.dto.HistoryFundTypeDto
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

internal class HistoryFundTypeFilterStateController(
    private val triggerLiveData: TriggerLiveData,
    private val localizationManager: LocalizationManager,
) : RegularFilterStateController<HistoryFundTypeDto>(
    trigger = triggerLiveData,
) {

    init {
        // Starts with no options, so the filter offers nothing until a caller supplies the fetched
        // types.
        updateFundTypeFilters(arrayListOf())
        showResetDialogFiltersLiveData.value = false
        showDialogFiltersIconLiveData.value = false
    }

    override fun resolveAppliedFiltersDescription(
        appliedFilters: HashSet<HistoryFundTypeDto>,
    ) = if (appliedFilters.isEmpty()) {
        localizationManager.getText(R.string.Lx)
    } else {
        // Labels follow HashSet iteration order and are separated by ", ". Two applied types give
        // "A, B".
        appliedFilters.map { filter ->
            filter.name.key.textForKeyOrEmpty()
        }.joinToString(", ")
    }

    /**
     * The numeric value becomes the id, so two DTOs with the same value share one id.
     */
    override fun resolveFilterId(filter: HistoryFundTypeDto): Long =
        filter.value.toLong()

    override fun resolveFilterDescription(filter: HistoryFundTypeDto): String =
        filter.name.key.textForKeyOrEmpty().toString()

    override fun resolveFilterSelectionType(filter: HistoryFundTypeDto): SelectionType =
        SelectionType.CHECK_BOX

    fun updateFundTypeFilters(historyFundType: ArrayList<HistoryFundTypeDto>) {
        availableFiltersLiveData.setValueIfChanged(historyFundType)
    }

    /**
     * A null key gives an empty string without calling localizationManager; a non-null key is
     * always looked up.
     */
    private fun String?.textForKeyOrEmpty() =
        this?.let {
            localizationManager.getTextForKey(it)
        } ?: ""
}
