/*
 * Supplies a fixed set of withdrawal request statuses to a regular filter state controller and
 * tells it how to label, key and show each one. The constructor seeds the available filters and
 * then turns off the reset and filter-icon flags. After that, the base class calls the resolve
 * methods to build each row and the summary line. Every status is a check box keyed by its enum
 * ordinal.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.filter

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestStatus
import com.ralmetro.android.R
import java.util.HashSet
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.RegularFilterStateController

class WithdrawalRequestStatusFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager
) : RegularFilterStateController<WithdrawalRequestStatus>(trigger) {

    /**
     * The list is published first, and the reset and icon flags are switched off afterwards, so
     * the controller starts with both hidden.
     */
    init {
        initData()

        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    private fun initData() {
        availableFiltersLiveData.setValueIfChanged(
            listOf(
                WithdrawalRequestStatus.IN_PROGRESS,
                WithdrawalRequestStatus.CANCELLING,
                WithdrawalRequestStatus.CANCELED,
                WithdrawalRequestStatus.REJECTED,
                WithdrawalRequestStatus.PROCESSED,
                WithdrawalRequestStatus.COMPLETED
            )
        )
    }

    override fun resolveFilterDescription(filter: WithdrawalRequestStatus): String {
        return localizationManager.getText(filter.textResId)
    }

    override fun resolveFilterId(filter: WithdrawalRequestStatus): Long {
        // The id is the enum ordinal, so reordering the WithdrawalRequestStatus constants changes
        // every id.
        return filter.ordinal.toLong()
    }

    override fun resolveFilterSelectionType(filter: WithdrawalRequestStatus): SelectionType {
        return SelectionType.CHECK_BOX
    }

    /**
     * The summary only tells empty from non-empty; it never names the chosen statuses.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<WithdrawalRequestStatus>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.status_filter_empty_description)
        } else {
            localizationManager.getText(R.string.status_filter_applied_description)
        }
    }

}
