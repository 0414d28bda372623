package ua.ralnorex.cosmos.ui.portfolio

/**
 * One portfolio counter: id is the counter name (a PortfolioCounterNameEnum name, which is also
 * the tab tag) and amount its value.
 */
data class PortfolioCountersModel(
    val id: String,
    val amount: Int,
)
