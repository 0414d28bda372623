/*
 * Restricts the inherited positions list to one instrument by overriding its filtering step. Each
 * incoming list of positions is cut down to those whose instrument symbol equals the symbol given
 * at construction, and the remainder goes to the parent's own handling.
 */
package ua.gartevan.cosmos.ui.instrument.details.positions

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class InstrumentPositionsViewModel(
    positionsRepository: PositionsRepository,
    app: CosmosApplication,
    private val instrumentSymbol: String,
    tracePerformanceHelper: TracePerformanceHelper,
    baseAnalyticsManager: BaseAnalyticsManager,
    instrumentsRepository: TradingInstrumentsRepository
) : PositionsListViewModel(
    positionsRepository,
    app,
    instrumentsRepository,
    tracePerformanceHelper,
    baseAnalyticsManager
)
{
    /**
     * The parent still runs on the reduced list, so its own logic applies after the exact symbol
     * match.
     */
    override fun filterPositionsByInstrument(positionTOList: List<PositionTO>): List<Bet> {
        return super.filterPositionsByInstrument(positionTOList.filter { it.instrument.symbol == instrumentSymbol })
    }
}
