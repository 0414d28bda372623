/*
 * Header row for an instrument with several open positions: net amount, optional side, total
 * profit-and-loss text and sign, an expandable flag, and the portfolio and navigation actions it
 * triggers. equals and hashCode cover every property except navAction, so a changed destination
 * alone does not make two rows unequal.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffableFieldWrapper
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction

class InstrumentMultiPositionsHeaderItem(
    override val id: Long,
    override val symbol: String,
    val netAmount: String,
    val isBuy: Boolean?,
    val totalPnlAmount: String,
    val pnlPositive: Boolean,
    var expanded: DiffableFieldWrapper,
    val action: PortfolioAction,
    val navAction: NavAction
) : InstrumentItem {

    override fun equals(other: Any?): Boolean {
        // No identity shortcut: any object of exactly this class goes through the field checks.
        if (javaClass != other?.javaClass) return false
        if (id != (other as InstrumentMultiPositionsHeaderItem).id) return false

        if (symbol != other.symbol) return false
        if (netAmount != other.netAmount) return false
        if (isBuy != other.isBuy) return false
        if (totalPnlAmount != other.totalPnlAmount) return false
        if (pnlPositive != other.pnlPositive) return false
        // The wrapper's value is compared, not the wrapper; expanded is a var, so toggling it
        // changes equals and hashCode.
        if (expanded.value != other.expanded.value) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + netAmount.hashCode()
        result = 31 * result + (isBuy?.hashCode() ?: 0)
        result = 31 * result + totalPnlAmount.hashCode()
        result = 31 * result + pnlPositive.hashCode()
        result = 31 * result + expanded.value.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    companion object
}
