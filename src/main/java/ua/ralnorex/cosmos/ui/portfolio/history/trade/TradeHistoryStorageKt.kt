/*
 * Maps closing order types chosen in the filter to the strings the history request expects; any
 * type other than these five becomes "UNDEFINED".
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import ua.ralnorex.cosmos.ui.portfolio.history.trade.base.HistoryTradeClosingOrderType

fun HistoryTradeClosingOrderType.toApiClosingOrderType(): String = when (this) {
    HistoryTradeClosingOrderType.MARKET -> "CUSTOMER"
    HistoryTradeClosingOrderType.STOP_LOSS -> "STOP"
    HistoryTradeClosingOrderType.TAKE_PROFIT -> "LIMIT"
    HistoryTradeClosingOrderType.LIQUIDATION_CHILD -> "SYSTEM"
    HistoryTradeClosingOrderType.FILL_AT_PRICE -> "DEALER"
    else -> "UNDEFINED"
}
