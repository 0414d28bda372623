/*
 * One instrument row in the trade history instrument filter. List diffing treats two rows as the
 * same item by symbol alone, while equality checks both symbol and display name.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade.controller.filter.instruments

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

class HistoryTradeInstrumentItem(
    val symbol: String,
    val displayName: String,
) : DiffItem<HistoryTradeInstrumentItem> {

    override fun isItemTheSame(otherItem: HistoryTradeInstrumentItem): Boolean =
        symbol == otherItem.symbol

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != HistoryTradeInstrumentItem::class.java) return false
        other as HistoryTradeInstrumentItem
        return symbol == other.symbol && displayName == other.displayName
    }

    /**
     * Hashes only the symbol, so items that are equal always hash alike. The instruments
     * controller uses this value as the filter id.
     */
    override fun hashCode(): Int {
        return symbol.hashCode() * 31
    }
}
