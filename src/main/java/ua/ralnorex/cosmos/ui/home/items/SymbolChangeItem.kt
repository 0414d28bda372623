/*
 * Value holder pairing a symbol with an integer percent change. The fields start as null and 0,
 * and both take part in equals and hashCode.
 */
package ua.ralnorex.cosmos.ui.home.items

class SymbolChangeItem {

    private var symbol: String? = null
    private var percentChange: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymbolChangeItem) return false
        if (symbol != other.symbol) return false
        return percentChange == other.percentChange
    }

    override fun hashCode(): Int {
        // Example: a null symbol and a percentChange of 7 give 0*31+7 = 7.
        return (symbol?.hashCode() ?: 0) * 31 + percentChange.hashCode()
    }

    override fun toString(): String {
        return "SymbolChangeItem(symbol=$symbol, percentChange=$percentChange)"
    }

}
