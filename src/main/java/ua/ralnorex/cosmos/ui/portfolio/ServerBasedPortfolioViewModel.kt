/*
 * Supplies the portfolio screen with its tab counters and toolbar dropdown state. Construction
 * starts the base class's account subscription, then a coroutine in viewModelScope that feeds each
 * non-null counters emission into one LiveData holder, which starts as an empty list. Readers get
 * either that LiveData or a snapshot of its current value. The dropdown state comes from a
 * snapshot controller built on the base class's trigger and the same scope. Platform switching is
 * handed to the base class.
 */
package ua.ralnorex.cosmos.ui.portfolio

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.base.BaseHomeTabsViewModel
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account.ToolbarAccountSnapshotStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PortfolioRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams

/**
 * Portfolio model backed by the server: the counters come from the portfolio counters
 * subscription, the toolbar from the account subscription of the base class.
 */
class ServerBasedPortfolioViewModel(
    app: CosmosApplication,
    accountRepository: AccountRepository,
    tradingAccountRepository: TradingAccountRepository,
    userDataRepository: UserDataRepository,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    switchPlatformManager: SwitchPlatformManager,
    private val portfolioRepository: PortfolioRepository,
) : BaseHomeTabsViewModel(
    app = app,
    accountRepository = accountRepository,
    tradingAccountRepository = tradingAccountRepository,
    userDataRepository = userDataRepository,
    localizationManager = localizationManager,
    analyticsManager = analyticsManager,
    switchPlatformManager = switchPlatformManager,
), PortfolioViewModel {

    /**
     * Built from the base class's trigger and viewModelScope, so its work is tied to this model's
     * lifetime; each toolbarDropdownState read goes through it.
     */
    private val toolbarAccountSnapshotStateController = ToolbarAccountSnapshotStateController(
        app, trigger, viewModelScope, tradingAccountRepository,
        baseAnalyticsManager = analyticsManager,
    )

    /**
     * Declared above init because initializers run in declaration order, so the holder exists
     * before the collecting coroutine can write to it.
     */
    private val portfolioCountersLiveData = CosmosLiveData<List<PortfolioCountersModel>>(emptyList())

    init {
        // Runs before the counters request is launched, so the account side is set up first.
        initAccountSubscription()
        // Runs until viewModelScope is cancelled on clear. A null emission keeps the last counters.
        viewModelScope.launch {
            // The request parameters are built with this view model as their argument.
            portfolioRepository.getPortfolioCounters(RequestParams(this@ServerBasedPortfolioViewModel))
                .collect { counters ->
                    if (counters != null) {
                        portfolioCountersLiveData.setValueIfChanged(counters)
                    }
                }
        }
    }

    /**
     * Exposes the mutable holder only as read-only LiveData.
     */
    override val countersLiveData: LiveData<List<PortfolioCountersModel>>
        get() = portfolioCountersLiveData

    /**
     * A snapshot of the holder, so it reflects the last non-null emission; the fallback covers a
     * null value.
     */
    override val counters: List<PortfolioCountersModel>
        get() = portfolioCountersLiveData.value ?: emptyList()

    /**
     * Evaluated on every read, asking the controller for its state holder each time.
     */
    override val toolbarDropdownState: ToolbarDropdownViewState
        get() = toolbarAccountSnapshotStateController.getDropdownStateHolder()

    override fun onSwitchPlatform(action: SwitchPlatform) {
        // Passes the action to the base class unchanged.
        handleSwitchPlatform(action)
    }
}
