package ua.ralnorex.cosmos.ui.myaccounts.newaccount.bottomsheet.accountstype

import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserBottomDialog
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.AccountTypeItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.account.AccountTypesAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.AccountTypeItemHolder

/**
 * Bottom dialog that should be used for representing account types list and enable to select account to open.
 */
class AccountTypesBottomDialog : ItemChooserBottomDialog<AccountTypeItem, AccountTypeItemHolder>(ACCOUNT_TYPES_BOTTOM_SHEET_TAG) {
    companion object {
        /**
         * Tag that should be used for setup account types dialog fragment instance
         */
        const val ACCOUNT_TYPES_BOTTOM_SHEET_TAG = "ACCOUNT_TYPES_BOTTOM_SHEET_TAG"

        //method that is invoked when some element was clicked by user.
        private fun onItemSelected(dialog: AccountTypesBottomDialog, item: AccountTypeItem) {
            // If there is no controller or state editor, the choice is dropped, but the dialog
            // still closes.
            dialog.controller?.stateEditor?.selectItem(item)
            // Allows state loss so a click after the state is saved does not throw.
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Built once per dialog; the lambda routes clicks to this instance.
     */
    private val adapter: AccountTypesAdapter = AccountTypesAdapter { onItemSelected(this, it) }

    override fun createAdapter(): AccountTypesAdapter = adapter
}
