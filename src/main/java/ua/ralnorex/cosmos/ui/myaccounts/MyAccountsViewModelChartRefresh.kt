package ua.ralnorex.cosmos.ui.myaccounts

/**
 * Delegates entirely to refreshChart; nothing is stored or checked here.
 */
internal fun refreshChartOnStore(viewModel: MyAccountsViewModel) {
    viewModel.refreshChart()
}
