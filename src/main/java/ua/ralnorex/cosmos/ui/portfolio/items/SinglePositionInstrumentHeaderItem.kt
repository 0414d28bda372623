/*
 * Models a header for an instrument with one open position, adding amount, direction, open and
 * current prices, P&L, trading state, open time and display settings to
 * SingleTradeInstrumentHeaderItem. Unlike the order header, its equals does not delegate to the
 * base class; it compares the inherited name, symbol, source, actions, status and stop-loss and
 * take-profit flags itself. Its hashCode starts from the base hash and mixes those values in again
 * alongside its own.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/** Header item of an instrument with a single position.*/
class SinglePositionInstrumentHeaderItem(
        id: Int,
        instrumentName: String,
        instrumentSymbol: String,
        val netAmount: String,
        val isBuy: Boolean?,
        val openPrice: String,
        val currentPrice: String,
        val pnlString: String,
        val pnlPositive: Boolean,
        portfolioItemSource: PortfolioItemSource,
        closeAction: NavAction,
        editAction: NavAction,
        openInstrumentAction: NavAction?,
        availabilityStatus: AvailabilityStatus,
        val isTrading: Boolean,
        val openTime: String,
        isStopLossEnabled: Boolean,
        isTakeProfitEnabled: Boolean,
        instrumentIconUrl: String,
        val showHeader: Boolean,
        val rootViewBgColor: Int,
        val source: String
        ) : SingleTradeInstrumentHeaderItem(
        id,
        instrumentName,
        instrumentSymbol,
        portfolioItemSource,
        closeAction,
        editAction,
        openInstrumentAction,
        availabilityStatus,
        isStopLossEnabled,
        isTakeProfitEnabled,
        instrumentIconUrl) {
    /**
     * The id is never checked, because neither this method nor the base equals consults
     * CosmosPortfolioItem. currentPrice, isTrading and openTime are also skipped, so an item whose
     * only change is its current price equals the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SinglePositionInstrumentHeaderItem

        if (instrumentName != other.instrumentName) return false
        if (instrumentSymbol != other.instrumentSymbol) return false
        if (netAmount != other.netAmount) return false
        if (isBuy != other.isBuy) return false
        if (openPrice != other.openPrice) return false
        if (pnlString != other.pnlString) return false
        if (pnlPositive != other.pnlPositive) return false
        if (portfolioItemSource != other.portfolioItemSource) return false
        if (closeAction != other.closeAction) return false
        if (editAction != other.editAction) return false
        if (openInstrumentAction != other.openInstrumentAction) return false
        if (isStopLossEnabled != other.isStopLossEnabled) return false
        if (isTakeProfitEnabled != other.isTakeProfitEnabled) return false
        if (showHeader != other.showHeader) return false
        if (rootViewBgColor != other.rootViewBgColor) return false
        if (source != other.source) return false
        if (availabilityStatus != other.availabilityStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // super.hashCode already folds in name, symbol, source, the three actions, status and icon
        // URL, and most of these are mixed in again below. For example, a base hash h followed by
        // the name step gives 31 * h + instrumentName.hashCode().
        var result = super.hashCode()
        result = 31 * result + instrumentName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + netAmount.hashCode()
        result = 31 * result + (isBuy?.hashCode() ?: 0)
        result = 31 * result + openPrice.hashCode()
        result = 31 * result + pnlString.hashCode()
        result = 31 * result + pnlPositive.hashCode()
        result = 31 * result + portfolioItemSource.hashCode()
        // The three actions are nullable in the base class, so a missing action contributes 0.
        result = 31 * result + (closeAction?.hashCode() ?: 0)
        result = 31 * result + (editAction?.hashCode() ?: 0)
        result = 31 * result + (openInstrumentAction?.hashCode() ?: 0)
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + isStopLossEnabled.hashCode()
        result = 31 * result + isTakeProfitEnabled.hashCode()
        result = 31 * result + showHeader.hashCode()
        result = 31 * result + rootViewBgColor.hashCode()
        result = 31 * result + source.hashCode()

        return result
    }

    companion object
}
