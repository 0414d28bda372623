/*
 * Supplies the tour screen with a fixed EUR/USD sample made of one aggregation, one header and one
 * position item. buildTourBets builds the list eagerly and wraps it in a single-emission flow.
 * FlowLiveDataWrapper collects that flow in viewModelScope and hands the list to replaceBets,
 * which is inherited from BetListViewModel.
 */
package ua.gartevan.cosmos.ui.bet.tour

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.BetListViewModel
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class PositionsTourViewModel(
    app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    instrumentsRepository: TradingInstrumentsRepository
) : BetListViewModel(app, tracePerformanceHelper, instrumentsRepository) {

    /**
     * Matches the betType the fragment declares, TAKE_TOUR_GRID.
     */
    override val betType: Bet.BetType
        get() = Bet.BetType.TAKE_TOUR_GRID

    private val positionsLiveData: FlowLiveDataWrapper<List<Bet>> =
        FlowLiveDataWrapper(buildTourBets(), viewModelScope) {
            // Each emitted list replaces the current bets; because the source is flowOf, this
            // happens once.
            replaceBets(it)

            false
        }

    /**
     * Returns the one wrapper created at construction on every read.
     */
    override val betsFlowWrapper: FlowLiveDataWrapper<List<Bet>>
        get() = positionsLiveData

    /**
     * grossNetPnLEnabled is read when this runs, which is while positionsLiveData is initialized
     * during construction, so later changes to it do not alter the header subtitle.
     */
    private fun buildTourBets(): Flow<List<Bet>> {
        // Fetched once per call and used as a prefix, so the aggregation quantity reads as the
        // label followed by 200.
        val quantityLabel = cosmosApplication.localizationManager.getText(R.string.positions_tour_quantity)

        return flowOf(
            listOf<Bet>(
                Bet.Aggregation(
                    "EUR/USD",
                    "EUR/USD",
                    Triple(R.string.positions_tour_aggregation_title, R.string.positions_tour_aggregation_subtitle, null),
                    Triple("$quantityLabel 200", "$2,345.00", null)
                ),
                Bet.Header(
                    "EUR/USD",
                    Triple(
                        R.string.positions_tour_header_title,
                        if (grossNetPnLEnabled) R.string.positions_tour_header_gross_net_pnl else R.string.positions_tour_header_pnl,
                        0
                    )
                ),
                Bet.Item(
                    "EUR/USD",
                    "EUR/USD",
                    "0",
                    false,
                    Pair(
                        "$quantityLabel 10,000 @ 1.18045",
                        "$32.23"
                    ),
                    true,
                    true,
                    ContextCompat.getColor(cosmosApplication, R.color.positions_tour_item_color),
                    0
                )
            )
        )
    }
}
