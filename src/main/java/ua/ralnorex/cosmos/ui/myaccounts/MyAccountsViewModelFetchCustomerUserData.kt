package ua.ralnorex.cosmos.ui.myaccounts

/**
 * Delegates entirely to refreshAccounts, with no other work or checks.
 */
internal fun fetchCustomerUserData(viewModel: MyAccountsViewModel) {
    viewModel.refreshAccounts()
}
