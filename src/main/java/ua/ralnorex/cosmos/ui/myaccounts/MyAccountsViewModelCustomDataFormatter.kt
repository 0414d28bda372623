package ua.ralnorex.cosmos.ui.myaccounts

// Without an ordered list the account list is rebuilt directly instead of requesting exchange rates.
internal suspend fun customDataFormatter(orderedAccountsList: List<Any>?, model: MyAccountsViewModel) {
    if (orderedAccountsList != null) {
        // An empty list still takes this branch, so only null skips the exchange-rate request.
        model.requestExchangeRate(orderedAccountsList)
    } else {
        model.buildAccountList()
    }
}
