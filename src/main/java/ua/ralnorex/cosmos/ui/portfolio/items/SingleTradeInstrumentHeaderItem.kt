/*
 * Holds the values shared by single-order and single-position instrument headers, which all use
 * R.layout.Zg: instrument name, symbol and icon URL, source, close, edit and open actions,
 * availability status, and stop-loss and take-profit flags.
 */
package ua.ralnorex.cosmos.ui.portfolio.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus

/**
 * Base class for [SingleOrderInstrumentHeaderItem] and [SinglePositionInstrumentHeaderItem]. */
open class SingleTradeInstrumentHeaderItem(
    id: Int,
    val instrumentName: String,
    val instrumentSymbol: String,
    val portfolioItemSource: PortfolioItemSource,
    val closeAction: NavAction?,
    val editAction: NavAction?,
    val openInstrumentAction: NavAction?,
    val availabilityStatus: AvailabilityStatus,
    val isStopLossEnabled: Boolean,
    val isTakeProfitEnabled: Boolean,
    val instrumentIconUrl: String
) : CosmosPortfolioItem(id, R.layout.Zg) {
    /**
     * This method does not call super.equals, so whatever CosmosPortfolioItem compares, including
     * the id passed to it, is not checked here. isStopLossEnabled and isTakeProfitEnabled are not
     * compared either. The javaClass check keeps an order header from ever equalling a position
     * header.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleTradeInstrumentHeaderItem

        if (instrumentName != other.instrumentName) return false
        if (instrumentSymbol != other.instrumentSymbol) return false
        if (portfolioItemSource != other.portfolioItemSource) return false
        if (closeAction != other.closeAction) return false
        if (editAction != other.editAction) return false
        if (openInstrumentAction != other.openInstrumentAction) return false
        if (instrumentIconUrl != other.instrumentIconUrl) return false
        if (availabilityStatus != other.availabilityStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from instrumentName rather than super.hashCode, which leaves the id out,
        // in line with equals ignoring it.
        var result = instrumentName.hashCode()
        result = 31 * result + instrumentSymbol.hashCode()
        result = 31 * result + portfolioItemSource.hashCode()
        result = 31 * result + (closeAction?.hashCode() ?: 0)
        result = 31 * result + (editAction?.hashCode() ?: 0)
        result = 31 * result + (openInstrumentAction?.hashCode() ?: 0)
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + instrumentIconUrl.hashCode()

        return result
    }

    companion object
}
