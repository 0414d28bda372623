/*
 * Supplies the tour's trades list with a fixed, locally built set of demo positions instead of
 * account data. The item list is built once, at construction, into itemsLiveData and exposed
 * through portfolioItems. isEmpty reports a constant false, and the empty-state LiveData objects
 * are created fresh on each read without a value. Every action handler ignores its input, from
 * closing positions to tracking clicks and showing the delete dialog, and no instrument is
 * reported as closing. As a result, the list stays unchanged for the life of the view model.
 */
package ua.ralnorex.cosmos.ui.tour.portfolio.trades

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.portfolio.PortfolioItemSource
import ua.ralnorex.cosmos.ui.portfolio.common.AvailabilityStatus
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioState
import ua.ralnorex.cosmos.ui.portfolio.empty.EmptyPortfolioViewState
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.HeaderPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TotalPortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.items.TradePortfolioItem
import ua.ralnorex.cosmos.ui.portfolio.trades.TradesViewModel
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

class TourTradesViewModel(
    private val localizationManager: LocalizationManager
) : CosmosViewModel(), TradesViewModel {

    /**
     * This is built once at construction. buildItems reads the constructor's localizationManager,
     * which is already assigned by then, and nothing here replaces the list afterwards.
     */
    private val itemsLiveData = CosmosLiveData(buildItems())

    override val progressResolver: MultiProgressResolver = MultiProgressResolver()

    /**
     * This holds false and is never written, so isEmpty always tells observers that the list is
     * not empty.
     */
    private val loadingLiveData = CosmosLiveData(false)

    /**
     * Both getters hand out a new CosmosLiveData with no starting value on each read, so anything
     * set on one instance never reaches later readers.
     */
    override val emptyPortfolioState: EmptyPortfolioViewState =
        object : EmptyPortfolioViewState {
            override val loading: LiveData<Boolean>
                get() = CosmosLiveData()
            override val emptyState: LiveData<EmptyPortfolioState>
                get() = CosmosLiveData()
        }

    /**
     * No controller is ever assigned, and the private setter blocks outside writes, so this stays
     * null for the whole life of the object.
     */
    override var finishTradeController: FinishTradeController? = null
        private set

    override val isEmpty: LiveData<Boolean>
        get() = loadingLiveData

    override val portfolioItems: LiveData<List<CosmosPortfolioItem>>
        get() = itemsLiveData

    override fun showDeleteTradeDialog(positionTO: PositionTO, fragmentManager: FragmentManager) {
    }

    /**
     * Answers false for every symbol, including symbols that are not in the demo list.
     */
    override fun isInstrumentClosing(instrumentSymbol: String): Boolean {
        return false
    }

    /**
     * These handlers ignore their arguments, so clicks, close requests and portfolio actions leave
     * the demo items untouched.
     */
    override fun trackPortfolioClick(onClick: String, symbol: String) {}

    override fun closePositions(instrumentSymbol: String, isBuy: Boolean?) {}

    override fun handle(action: PortfolioAction) {}

    // Fixed demo positions shown during the tour.
    private fun buildItems(): List<CosmosPortfolioItem> {
        // Both texts are resolved once, when itemsLiveData is initialised, so the list keeps the
        // wording of that moment even if the language later changes.
        val openTime = localizationManager.getText(R.string.tour_trade_open_time)
        // Only the EURUSD and Amazon trades use this second open-time text, and the other five
        // trades use the first one.
        val secondaryOpenTime = localizationManager.getText(R.string.tour_trade_open_time_secondary)
        // Each instrument appears as a header, then its trades, then a total. All amounts are
        // ready-made display strings and nothing is computed, so totals must be kept consistent by
        // hand. For example, Crude Oil's +158.53€ and -6.54€ give its +151.99€ total. Trade ids
        // run from 1 to 7, one per trade.
        return listOf(
            HeaderPortfolioItem("Apple", "143.40", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                1, "Apple", "Apple", "100", false, "135.80", "+700.46€", 1, openTime, 0, false, true,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("Apple", "+700.46€", 1, 0, AvailabilityStatus.AVAILABLE),
            HeaderPortfolioItem("Crude Oil", "76.93", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                2, "Crude Oil", "Crude Oil", "100", false, "76.93", "+158.53€", 1, openTime, 0, true, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TradePortfolioItem(
                3, "Crude Oil", "Crude Oil", "10", false, "79.36", "-6.54€", 2, openTime, 0, false, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("Crude Oil", "+151.99€", 1, 0, AvailabilityStatus.AVAILABLE),
            HeaderPortfolioItem("EURUSD", "1.08510", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                4, "EURUSD", "EURUSD", "10 000", true, "1.08637", "+11.71€", 1, secondaryOpenTime, 0, false, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("EURUSD", "+11.71€", 1, 0, AvailabilityStatus.AVAILABLE),
            HeaderPortfolioItem("NIKE", "127.13", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                5, "NIKE", "NIKE", "50", false, "114.27", "+592.63€", 1, openTime, 0, false, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("NIKE", "+592.63€", 1, 0, AvailabilityStatus.AVAILABLE),
            HeaderPortfolioItem("TESLA", "173.09", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                6, "TESLA", "TESLA", "100", true, "154.27", "+1734.56€", 1, openTime, 0, false, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("TESLA", "+1734.56€", 1, 0, AvailabilityStatus.AVAILABLE),
            HeaderPortfolioItem("Amazon", "102.99", null, 0, AvailabilityStatus.AVAILABLE, "AAPL", true),
            TradePortfolioItem(
                7, "Amazon", "Amazon", "10", true, "104.37", "+12.72€", 1, secondaryOpenTime, 0, false, false,
                PortfolioItemSource.TRADE_LIST, Empty, Empty, AvailabilityStatus.AVAILABLE,
                source = OrderSource.PORTFOLIO.value
            ),
            TotalPortfolioItem("Amazon", "+12.72€", 1, 0, AvailabilityStatus.AVAILABLE),
        )
    }
}
