/*
 * Holds one trade panel state: visibility, display name, price data, navigation action and trade
 * buttons. As a data class, its equality covers all five fields.
 */
package ua.ralnorex.cosmos.ui.insights.tradepanel

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.insights.news.model.TCInstrumentPriceData
import ua.ralnorex.cosmos.ui.instrument.details.items.TradeButtonsItem

data class TradePanelModel(
    val shouldShow: Boolean,
    val instrumentName: String,
    val priceData: TCInstrumentPriceData,
    val instrumentAction: NavAction,
    val tradeButtonsItem: TradeButtonsItem,
)
