package ua.ralnorex.cosmos.ui.instruments.category

/**
 * Init comes before tabs are known. Loaded carries the tab list.
 */
sealed class TradeTabState {

    object Init : TradeTabState()

    data class Loaded(val tabs: List<TradeTabData>) : TradeTabState()

}
