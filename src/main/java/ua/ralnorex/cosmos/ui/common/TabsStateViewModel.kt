/*
 * Keeps the portfolio tab list and the selected tab as LiveData. The list is built at construction
 * and rebuilt each time the properties holder's LiveData emits, through a source added to trigger.
 * TRADES and ORDERS are always present, HISTORY follows a feature flag, and ALERTS needs price
 * alerts enabled on a real account. Selecting a tab records an analytics event before the
 * selection is updated.
 */
package ua.ralnorex.cosmos.ui.common

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.PropertiesResponse
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PortfolioTabListClickEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.portfolio.PortfolioTab
import ua.ralnorex.cosmos.utils.events.portfolioTabName
import ua.gartevan.cosmos.utils.DataHolderHelper

class TabsStateViewModel(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
) : CosmosViewModel() {

    /**
     * Declared above init because Kotlin runs initialisers in order, and refreshTabs writes to
     * this during construction.
     */
    private val tabsLiveData = CosmosLiveData<List<PortfolioTab>>().apply {
        defaultValue = listOf()
    }
    private val selectedTabLiveData = CosmosLiveData<PortfolioTab>().apply {
        defaultValue = PortfolioTab.TRADES
    }

    init {
        refreshTabs()
        trigger.addSource(DataHolderHelper.getOrCreatePropertiesDataHolder(app).propertiesLiveData) { onPropertiesChanged(this, it) }
    }

    val selectedTab: PortfolioTab
        get() = selectedTabLiveData.requireValue()

    val tabs: List<PortfolioTab>
        get() = tabsLiveData.requireValue()

    val observableTabs: LiveData<List<PortfolioTab>>
        get() = tabsLiveData

    fun getSelectedTabLiveData(): LiveData<PortfolioTab> {
        return selectedTabLiveData
    }

    private fun onPropertiesChanged(model: TabsStateViewModel, response: PropertiesResponse) {
        model.refreshTabs()
    }

    private fun createBaseTabs(): ArrayList<PortfolioTab> {
        return arrayListOf(PortfolioTab.TRADES, PortfolioTab.ORDERS)
    }

    private fun refreshTabs() {
        val tabs = createBaseTabs()
        DataHolderHelper.getOrCreatePropertiesDataHolder(app).apply {
            if (isFeatureEnabled("history.tab.enabled")) {
                tabs.add(PortfolioTab.HISTORY)
            }
            if (isPriceAlertEnabled && app.isRealAccount()) {
                tabs.add(PortfolioTab.ALERTS)
            }
        }
        tabsLiveData.setValueIfChanged(tabs)
    }

    fun selectTab(portfolioTab: PortfolioTab) {
        // The event is tracked on every call, even when the tab is already selected and
        // setValueIfChanged may leave the value as it is.
        analyticsManager.trackEvent(PortfolioTabListClickEvent(portfolioTabName(portfolioTab)))
        selectedTabLiveData.setValueIfChanged(portfolioTab)
    }
}
