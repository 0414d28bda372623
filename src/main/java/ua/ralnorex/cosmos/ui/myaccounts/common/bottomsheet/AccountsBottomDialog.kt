/*
 * Shows AccountsAdapter in the chooser sheet. Picking an account writes it to the controller's
 * state editor and closes the sheet.
 */
package ua.ralnorex.cosmos.ui.myaccounts.common.bottomsheet

import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserBottomDialog
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItem
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountItemHolder
import ua.ralnorex.cosmos.ui.myaccounts.common.adapter.AccountsAdapter

/**
 * Account chooser sheet; the tag picks the origin or target controller of the host fragment.
 */
class AccountsBottomDialog(tag: String) : ItemChooserBottomDialog<AccountItem, AccountItemHolder>(tag) {

    /**
     * Built once per sheet instance and returned by each createAdapter call.
     */
    private val adapter = AccountsAdapter(::onAccountChosen)

    override fun createAdapter(): AccountsAdapter {
        return adapter
    }

    private fun onAccountChosen(item: AccountItem) {
        controller?.stateEditor?.selectItem(item)
        // Allows state loss, so a pick made after the state was saved does not throw.
        dismissAllowingStateLoss()
    }
}
