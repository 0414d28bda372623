/*
 * Drives the account filter of the fund history screen by offering the platform account ids of the
 * real accounts from ManageAccountUtils as check-box filters. It then describes the ones applied.
 * It builds on RegularFilterStateController, supplying per-filter id, selection type and label,
 * while that base holds the live data set in init.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R

import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

class HistoryFundAccountFilterStateController(
    private val triggerLiveData: TriggerLiveData,
    private val cosmosApplication: CosmosApplication,
    private val localizationManager: LocalizationManager
) : RegularFilterStateController<String>(triggerLiveData) {

    /**
     * Seeds the available accounts once at construction; the reset and dialog icon flags start
     * hidden.
     */
    init {
        availableFiltersLiveData.setValueIfChanged(ManageAccountUtils.getAccountReal(cosmosApplication).map { it.platformAccountId })
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    /**
     * The id is the account string's hash widened to Long, so equal strings map to the same id.
     */
    override fun resolveFilterId(filter: String): Long = filter.hashCode().toLong()

    override fun resolveFilterSelectionType(filter: String): SelectionType = SelectionType.CHECK_BOX

    override fun resolveFilterDescription(filter: String): String = filter

    /**
     * With nothing applied this shows the localized R.string.q8 text; otherwise it joins the ids
     * in set order, e.g. "A1, B2".
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<String>): String {
        return when {
            appliedFilters.isEmpty() -> localizationManager.getText(R.string.q8)
            else -> appliedFilters.joinToString(", ")
        }
    }
}
