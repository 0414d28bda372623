/*
 * Holds the header row for an instrument with a single position: net amount, a nullable isBuy, the
 * pnl text with its positive flag, optional close and edit actions, and stop-loss and take-profit
 * flags. Equality and hashing cover every property except id.
 */
package ua.ralnorex.cosmos.ui.instruments.adapter

import ua.ralnorex.cosmos.core.action.navigation.NavAction

class InstrumentSinglePositionHeaderItem(
    override val id: Long,
    override val symbol: String,
    val netAmount: String,
    val isBuy: Boolean?,
    val pnlString: String,
    val pnlPositive: Boolean,
    val closeAction: NavAction?,
    val editAction: NavAction?,
    val isStopLossEnabled: Boolean,
    val isTakeProfitEnabled: Boolean
) : InstrumentItem {

    /**
     * Compares the nullable isBuy, closeAction and editAction with null-aware checks, so two nulls
     * count as equal. id is left out, so headers that differ only in id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InstrumentSinglePositionHeaderItem

        if (symbol != other.symbol) return false
        if (netAmount != other.netAmount) return false
        if (isBuy != other.isBuy) return false
        if (pnlString != other.pnlString) return false
        if (pnlPositive != other.pnlPositive) return false
        if (closeAction != other.closeAction) return false
        if (isStopLossEnabled != other.isStopLossEnabled) return false
        if (isTakeProfitEnabled != other.isTakeProfitEnabled) return false
        if (editAction != other.editAction) return false

        return true
    }

    /**
     * Starts from symbol's hash instead of zero and maps each null field to 0, which matches the
     * null-aware comparisons in equals.
     */
    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + netAmount.hashCode()
        result = 31 * result + (isBuy?.hashCode() ?: 0)
        result = 31 * result + pnlString.hashCode()
        result = 31 * result + pnlPositive.hashCode()
        result = 31 * result + (closeAction?.hashCode() ?: 0)
        result = 31 * result + (editAction?.hashCode() ?: 0)
        result = 31 * result + isStopLossEnabled.hashCode()
        result = 31 * result + isTakeProfitEnabled.hashCode()
        return result
    }

    companion object
}
