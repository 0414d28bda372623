/*
 * Builds the fund history list adapter from fund, withdrawal and head delegates.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter
import ua.ralnorex.cosmos.ui.pagedlist.emptyStateDelegate

class HistoryFundAdapter : PagedListAdapter(getFundDelegate(),getWithdrawalDelegate(), getHeadDelegate()) {
    /**
     * Adds an empty-state delegate and sets another as the fallback for items no delegate accepts.
     */
    init {
        delegatesManager.setFallbackDelegate(emptyStateDelegate())
        delegatesManager.addDelegate(getEmptyStateDelegate())
    }
}
