/*
 * Feeds the positions list with fixed onboarding data rather than through the repositories.
 * betsData builds its items from OnboardingPositionsGridDataManager, clears the inherited hidden
 * and cached bet lists, updates the has-bets flag and emits the list. Loading state is read from a
 * private flag that is only ever set to false.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.bet

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.gartevan.cosmos.data.managers.OnboardingPositionsGridDataManager
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.positions.PositionsListViewModel
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class OnboardingPositionsListViewModel(
    positionsRepository: PositionsRepository,
    app: CosmosApplication,
    tracePerformanceHelper: TracePerformanceHelper,
    analyticsManager: BaseAnalyticsManager,
    instrumentsRepository: TradingInstrumentsRepository
) : PositionsListViewModel(
    positionsRepository,
    app,
    instrumentsRepository,
    tracePerformanceHelper,
    analyticsManager
) {
    private val onboardingLoading = ObservableBoolean(false)

    override fun getLoadingObservable(): ObservableBoolean = onboardingLoading

    /**
     * The liveData block runs only once the data is observed, after construction, so
     * gridDataManager declared below is already set.
     */
    override val betsData: LiveData<List<Bet>> = liveData {
        // The demo instrument is shown expanded
        expandedItemsMap["EUR/USD"] = true
        val items: List<Bet> = gridDataManager.createBets()
        onboardingLoading.set(false)
        hiddenBets.clear()
        // An empty list from the manager sets has-bets to false.
        getHasBetsObservable().set(items.count() > 0)
        betItems.clear()
        betItems.addAll(items)
        emit(items)
    }

    private val gridDataManager: OnboardingPositionsGridDataManager =
        OnboardingPositionsGridDataManager(app)
}
