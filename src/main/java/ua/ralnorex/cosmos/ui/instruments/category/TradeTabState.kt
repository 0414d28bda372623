/*
 * Trade tab states: Init before any tabs exist, Loaded holding the tab items.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import ua.ralnorex.cosmos.ui.trade.InstrumentsTabItem

sealed class TradeTabState {

    object Init : TradeTabState()

    data class Loaded(val tabs: List<InstrumentsTabItem>) : TradeTabState()

}
