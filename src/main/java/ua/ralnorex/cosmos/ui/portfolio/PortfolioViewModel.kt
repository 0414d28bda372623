package ua.ralnorex.cosmos.ui.portfolio

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.base.HomeTabsViewModel
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform

/**
 * The model behind the portfolio screen: the toolbar and account snapshot state of a home tab plus
 * the portfolio counters shown on the tabs.
 */
interface PortfolioViewModel : HomeTabsViewModel {

    val countersLiveData: LiveData<List<PortfolioCountersModel>>

    /**
     * The latest counters, or an empty list before any arrived.
     */
    val counters: List<PortfolioCountersModel>

    fun onSwitchPlatform(action: SwitchPlatform)
}
