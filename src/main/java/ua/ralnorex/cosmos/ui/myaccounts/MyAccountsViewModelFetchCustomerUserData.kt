package ua.ralnorex.cosmos.ui.myaccounts

/**
 * Delegates entirely to the view model's fetchCustomerUserData, with no other work or checks.
 */
internal fun fetchCustomerUserData(viewModel: MyAccountsViewModel) {
    viewModel.fetchCustomerUserData()
}
