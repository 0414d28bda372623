/*
 * Portfolio action that names a symbol and an optional side, with value equality written by hand.
 */
package ua.ralnorex.cosmos.ui.portfolio.common.action

class ToggleExpandedInstrument(
    val symbol: String,
    val isBuy: Boolean? = null,
) : PortfolioAction() {
    /**
     * Equal only when symbol and isBuy both match, so ToggleExpandedInstrument("X") equals one
     * built with isBuy = null but not one built with false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleExpandedInstrument) return false

        if (symbol != other.symbol) return false
        if (isBuy != other.isBuy) return false
        return true
    }

    /**
     * A null isBuy adds 0, which keeps hashes consistent with equals.
     */
    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + (isBuy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "symbol:$symbol  isBuy:$isBuy \n"
    }
}
