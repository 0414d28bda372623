package ua.ralnorex.cosmos.ui.myaccounts

/**
 * Delegates entirely to republishAccountItems; nothing is stored or checked here.
 */
internal fun refreshChartOnStore(viewModel: MyAccountsViewModel) {
    viewModel.republishAccountItems()
}
