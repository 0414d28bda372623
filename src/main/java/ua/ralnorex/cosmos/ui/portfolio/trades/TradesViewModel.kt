package ua.ralnorex.cosmos.ui.portfolio.trades

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.position.PositionTO
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.core.viewmodel.TriggerableViewModel
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioViewState
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController

/**
 * The model behind the open positions tab of the portfolio.
 */
interface TradesViewModel : TriggerableViewModel, ActionHandler<PortfolioAction, Unit> {

    /**
     * Shows the close dialogs. May be null where positions cannot be closed.
     */
    val finishTradeController: FinishTradeController?

    val emptyPortfolioState: EmptyPortfolioViewState

    val progressResolver: MultiProgressResolver

    val portfolioItems: LiveData<List<CosmosPortfolioItem>>

    val isEmpty: LiveData<Boolean>

    fun isInstrumentClosing(instrumentSymbol: String): Boolean

    fun showDeleteTradeDialog(positionTO: PositionTO, fragmentManager: FragmentManager)

    fun trackPortfolioClick(onClick: String, symbol: String)

    /**
     * A null isBuy closes every position of the symbol.
     */
    fun closePositions(instrumentSymbol: String, isBuy: Boolean?)
}
