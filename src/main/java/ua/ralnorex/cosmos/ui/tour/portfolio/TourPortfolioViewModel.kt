/*
 * Serves the tour portfolio screen with fixed values instead of live account state. The counters
 * and snapshot items are rebuilt from constants on each read. Loading, dismissal, platform
 * switching and clearing do nothing, and navigation requests are answered with CANCEL without
 * running their handler.
 */
package ua.ralnorex.cosmos.ui.tour.portfolio

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.markets.api.sm.PortfolioCounterNameEnum
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.portfolio.PortfolioCountersModel
import ua.ralnorex.cosmos.ui.portfolio.PortfolioViewModel
import ua.ralnorex.cosmos.ui.tour.base.TourBaseHomeTabsViewModel
import ua.ralnorex.cosmos.ui.tour.base.TourNotificationsToolbarController

class TourPortfolioViewModel(
    localizationManager: LocalizationManager
) : TourBaseHomeTabsViewModel(localizationManager), PortfolioViewModel {

    private val isLoading = CosmosLiveData(false)

    /**
     * Each read wraps a newly built list in a new LiveData, so observers that read it at different
     * times hold different instances with equal content.
     */
    override val countersLiveData: LiveData<List<PortfolioCountersModel>>
        get() = CosmosLiveData(buildCounters())
    override val counters: List<PortfolioCountersModel>
        get() = buildCounters()

    /**
     * The keys are enum names, so ORDERS.name gives "ORDERS". The counts 4, 4 and 5 are constants,
     * not derived from any list.
     */
    private fun buildCounters(): List<PortfolioCountersModel> =
        listOf(
            PortfolioCountersModel(PortfolioCounterNameEnum.ORDERS.name, 4),
            PortfolioCountersModel(PortfolioCounterNameEnum.TRADES.name, 4),
            PortfolioCountersModel(PortfolioCounterNameEnum.ALERTS.name, 5)
        )

    override val notificationsToolbarController = TourNotificationsToolbarController()

    override val snapshotItems
        get() = CosmosLiveData(createAccountSnapshotItems())

    override fun loadContent() {}

    override fun onDismiss() {}

    override fun onSwitchPlatform(action: SwitchPlatform) {}

    /**
     * The supplied handler is never invoked, and every action, whatever its type, gets CANCEL.
     */
    override fun <T : NavAction> navigate(
        navAction: T,
        navActionHandler: (T) -> NavResult
    ): NavResult = NavResult.CANCEL

    override fun onCleared() {}
}
