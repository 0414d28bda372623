package ua.ralnorex.cosmos.ui.tour.account

import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.ralnorex.cosmos.ui.trade.bottomsheet.AccountSnapshotBottomDialog

/**
 * The account snapshot as the guided tour shows it: a tapped item closes the sheet without leaving
 * the tour for My Accounts.
 */
class TourAccountInfoBottomDialog : AccountSnapshotBottomDialog() {

    override fun navigateToMyAccounts(item: AccountSnapshotItem) {
        dismissAllowingStateLoss()
    }
}
