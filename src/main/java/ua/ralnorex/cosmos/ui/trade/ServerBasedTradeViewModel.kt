/*
 * Backs the trade tab screen: it mirrors tab lists pushed by preloadTradeManager into LiveData,
 * tracks which category tab is selected, and routes navigation actions so that instrument, order
 * and category links first switch to the matching tab. The init block wires the subscriptions, and
 * each new tab list then goes through updateTabs, which falls back to the "trending_now" tab when
 * the selected one is missing. createOrderAction either hands back an advanced-order action or
 * places a one-click order through a short-lived preview controller that tears itself down after
 * one use. A trade content version from the categories tree is republished as a StateFlow until
 * onCleared removes its observer.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.event.EventSharedPreferencesManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AccountMenuItemClickEvent
import ua.ralnorex.cosmos.analytics.events.FullStoryEvent
import ua.ralnorex.cosmos.analytics.events.TradeTabListClickEvent
import ua.ralnorex.cosmos.base.BaseHomeTabsViewModel
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenSearchCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import androidx.lifecycle.map
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.account.controllers.OpenDepositController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.instrument.details.details.order.buildPositionSubmitClickEvent
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isOneClickTradingAvailable
import ua.ralnorex.cosmos.ui.instrument.details.details.order.isPositionRiskWarningEnabled
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.instruments.category.TradeTabState
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account.ToolbarAccountSnapshotStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.ralnorex.cosmos.utils.events.enums.AccountMenu
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.ui.categories.CategoryTreeItem
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.isGuestUser
import ua.gartevan.cosmos.utils.logDebug

class ServerBasedTradeViewModel(
    tradingAccountRepository: TradingAccountRepository,
    userDataRepository: UserDataRepository,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    app: CosmosApplication,
    accountRepository: AccountRepository,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val switchPlatformManager: SwitchPlatformManager,
    private val propertiesDataManager: PropertiesDataManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val prefs: SharedPreferencesManager,
    private val eventPrefs: EventSharedPreferencesManager,
    private val preloadTradeManager: PreloadTradeManager,
) : BaseHomeTabsViewModel(
    app = app,
    accountRepository = accountRepository,
    tradingAccountRepository = tradingAccountRepository,
    userDataRepository = userDataRepository,
    localizationManager = localizationManager,
    analyticsManager = analyticsManager,
    switchPlatformManager = switchPlatformManager,
), TradeViewModel {

    /**
     * Holds a controller only from its creation in createOrderAction until its button state first
     * turns true, and is null at other times. Each call replaces any previous controller.
     */
    private var orderPreviewStateController: OrderCreationPreviewStateController? = null
    /**
     * Selected tab. It stays null until some category is selected, and while it is null
     * isPlatformSwitchEnabled reports true.
     */
    private val selectedTabLiveData = CosmosLiveData<InstrumentTab>()

    private val toolbarAccountSnapshotStateController = ToolbarAccountSnapshotStateController(
        app, trigger, viewModelScope, tradingAccountRepository,
        baseAnalyticsManager = analyticsManager,
    )
    /**
     * Read once at construction, so toolbarDropdownState always returns this same holder.
     */
    private val toolbarDropdownViewState = toolbarAccountSnapshotStateController.getDropdownStateHolder()


    /**
     * Mirrors tradeTabsLiveData through the source added in init.
     */
    private val tabsLiveData = CosmosLiveData<List<InstrumentsTabItem>>()

    /**
     * Given an empty default list. updateTabs replaces the value whenever a Loaded state arrives.
     */
    private val tradeTabsLiveData = CosmosLiveData<List<InstrumentsTabItem>>().apply {
        defaultValue = emptyList()
    }

    private val instrumentListLiveData = CosmosLiveData<List<InstrumentsTabItem>>()

    /**
     * Starts true, so isLoading reports loading until the first Loaded tab state arrives.
     */
    private val loadingLiveData = CosmosLiveData(true)

    private val navStateController = NavStateController(this)
    private val multiProgressResolver = MultiProgressResolver()
    private val openDepositController = OpenDepositController(
        navAssistant,
        userDataRepository,
        viewModelScope,
        null,
        app,
    )
    /**
     * Sub-category path from the last OpenCategory that carried one. An action with an empty
     * sub-path leaves the previous value in place.
     */
    private val categoryPathLiveData =
        CosmosLiveData<String>().apply { defaultValue = "" }
    /**
     * Starts at 0 and takes every version the observer receives. It is exposed read-only through
     * tradeContentVersionFlow.
     */
    private val tradeContentVersion = MutableStateFlow(0L)
    private val tradeContentVersionFlow = tradeContentVersion.asStateFlow()
    /**
     * Registered with observeForever in init, so it has no lifecycle owner and must be removed in
     * onCleared.
     */
    private val tradeContentVersionObserver =
        Observer<Long> { version ->
            logDebug("tradeFlow ServerBasedTradeViewModel tradeContentVersionObserver version=$version")
            tradeContentVersion.value = version
        }

    init {
        initAccountSubscription()
        categoriesTreeDataManager.tradeVersionLiveData.observeForever(tradeContentVersionObserver)
        val tabs = tabItems
        // tabs is tradeTabsLiveData itself, so every tab list set by updateTabs is also copied
        // into tabsLiveData.
        tabsLiveData.addSource(tabs) { tabList: List<InstrumentsTabItem>? ->
            tabsLiveData.setValueIfChanged(tabList)
        }

        // Collected in viewModelScope, so collection stops when the ViewModel is cleared. Init
        // shows loading, and Loaded hides it and pushes its tabs.
        viewModelScope.launch {
            preloadTradeManager.tabs.collect { state ->
                logDebug("tradeFlow ServerBasedTradeViewModel tabsState state=$state")
                when (state) {
                    TradeTabState.Init -> {
                        loadingLiveData.setValue(true)
                    }

                    is TradeTabState.Loaded -> {
                        loadingLiveData.setValue(false)
                        updateTabs(tabs = state.tabs)
                    }
                }
            }
        }

    }

    /**
     * Publishes a new tab list and switches to "trending_now" if the selected tab's tag is missing
     * from it. For example, a selected tag "a" with new tags ["b", "c"] triggers the fallback, and
     * with no selection nothing changes. The fallback goes through selectCategory, so it also
     * sends a TradeTabListClickEvent.
     */
    private fun updateTabs(tabs: List<InstrumentsTabItem>) {
        tradeTabsLiveData.setValue(tabs)
        logDebug("fifi cata tradeTabLiveData.value=${selectedTabLiveData.value} tabs11=${tabs}")
        selectedTabLiveData.value?.let { tab ->
            if (tabs.none { it.tag == tab.tag }) {
                logDebug("fifi cata tab=${tab} does not exist")
                selectCategory("trending_now")
            }
        }
    }

    override val tabItems: LiveData<List<InstrumentsTabItem>> get() = tradeTabsLiveData

    /**
     * Follows tradeTabsLiveData, turning each loaded list into its titles in the same order.
     */
    override val tabTitles: LiveData<List<CharSequence>> = tradeTabsLiveData.map { tabs -> tabs.map { it.title } }

    /**
     * Exposes only the tag, which is null while nothing is selected.
     */
    override val selectedTab: LiveData<String?> = selectedTabLiveData.map { it?.tag }

    /**
     * Every call tracks the analytics event, even when the resulting tab equals the current one.
     */
    override fun selectCategory(categoryPath: String) {
        logDebug("fifi cata changeTab categoryPath=${categoryPath}")
        analyticsManager.trackEvent(TradeTabListClickEvent(categoryPath))
        selectedTabLiveData.setValueIfChanged(InstrumentTab.fromTag(categoryPath))
    }

    /**
     * Returns an OpenAdvancedOrder when one-click trading is unavailable or the position risk
     * warning is on. Otherwise it starts a one-click order and returns null, leaving the caller
     * nothing further to navigate to.
     */
    override fun createOrderAction(
        lifecycleOwner: LifecycleOwner,
        navAction: CreateOrder,
        source: String,
    ): NavAction? {
        val oneClickTrading = isOneClickTradingAvailable(app, sharedPreferencesManager)
        if (!oneClickTrading || isPositionRiskWarningEnabled(
                app,
                userDataRepository.accountInfo
            )
        ) {
            return OpenAdvancedOrder(
                symbol = navAction.symbol,
                name = navAction.name,
                minOrderAmountDto = navAction.minOrderAmountDto,
                tradeType = navAction.tradeType,
            )
        }

        // The customer id keys the one-time event below and is sent as one of its parameters.
        val customerId = UserInfoLO.getInstance(app.registry).userInfo.customerId

        // Checking notContainsEvent and then recording with trackEvent means the FullStory event
        // goes out only the first time for each customer id stored in eventPrefs.
        if (eventPrefs.notContainsEvent("ftt_button_click", customerId)) {
            eventPrefs.trackEvent("ftt_button_click", customerId)
            val source = prefs.getMediaSource()
            analyticsManager.trackEvent(
                FullStoryEvent(
                    eventName = "ftt_button_click",
                    mediaSource = source,
                    params = hashMapOf(
                        "customer id" to customerId,
                        "country" to UserInfoLO.getInstance(
                            app.registry
                        ).userInfo.userData.country
                    )
                )
            )
        }

        // The order source is fixed to the trade value. The source argument is used only for the
        // submit analytics event.
        val params = OrderParams(
            symbol = navAction.symbol,
            name = navAction.name,
            minOrderAmountDto = navAction.minOrderAmountDto,
            tradeType = navAction.tradeType,
            source = OrderSource.TRADE.value
        )
        // onOwnerStarted is called right away with the caller's lifecycle owner. The matching
        // onOwnerStopped runs in the button observer below.
        orderPreviewStateController = OrderCreationPreviewStateController(
            app = app,
            idProvider = IdProvider(),
            instrumentTransformations = InstrumentTransformations(app),
            orderTransformations = OrderTransformations(app),
            accountRepository = accountRepository,
            scope = viewModelScope,
            viewModelStarter = trigger,
            tracePerformanceHelper = tracePerformanceHelper,
            orderParams = params,
            analyticsManager = analyticsManager,
            sharedPreferencesManager = sharedPreferencesManager,
        ).apply {
            this.onOwnerStarted(lifecycleOwner)
        }
        // Local non-null reference, so the listener and observer keep working after the field is
        // set back to null.
        val controller = orderPreviewStateController!!
        // Null orders produce no analytics event.
        controller.setOrderListener { order ->
            if (order != null) {
                val event = buildPositionSubmitClickEvent(order, controller, source, true)
                analyticsManager.trackEvent(event)
            }

        }
        // Waits for the first true button state. It then shows the controller's error message if
        // there is one, or else issues the order. In either case it removes this source, stops and
        // pauses the controller and clears the field, so each controller acts at most once. False
        // or null states keep waiting.
        trigger.addSource(controller.buttonEnabledLiveData) { state ->
            if (state == true) {
                val errorMessage = controller.getErrorMessage()
                if (!errorMessage.isNullOrEmpty()) {
                    navAssistant.navigate(ShowMessage(message = errorMessage))
                } else {
                    controller.issueOrder(true, false)
                }
                trigger.removeSource(controller.buttonEnabledLiveData)
                controller.onOwnerStopped(lifecycleOwner)
                controller.pauseOrderUpdates()
                orderPreviewStateController = null
            }
        }
        return null
    }

    /**
     * Handles six action types here and passes all others to the base class. Each handled branch
     * hands the action, the tab loading flag (or the deposit progress) and a handler to
     * navStateController.
     */
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult {
        // The cast lets branches pass the action back as a NavAction. Each branch passes the same
        // object it was given.
        @Suppress("UNCHECKED_CAST")
        val callback = navActionHandler as (NavAction) -> NavResult

        if (navAction is OpenCategory) {
            return navStateController.handleNavAction(loadingLiveData, navAction) {
                // categoryPath takes precedence. The formatted category name is used only when the
                // path is null or empty, and a null result ends in the not-found message.
                var path: String? = navAction.categoryPath
                if (path.isNullOrEmpty()) {
                    path = categoriesTreeDataManager.formatCategoryName(navAction.categoryName)
                }
                if (path == null) {
                    showInstrumentNotFoundError()
                } else {
                    if (navAction.subCategoryPath.isNotEmpty()) {
                        categoryPathLiveData.updateValue(navAction.subCategoryPath)
                    }
                    selectCategory(path)
                    callback(navAction)
                    // finishNav is called only on this success path, not after the error message.
                    navAssistant.finishNav()
                }
            }
        } else if (navAction is OpenAdvancedOrder) {
            return navStateController.handleNavAction(loadingLiveData, navAction) { action ->
                when (action.navSource) {
                    NavSource.DIRECT -> {
                        callback(action)
                    }

                    else -> {
                        val path =
                            categoriesTreeDataManager.buildSymbolPath((action as OpenAdvancedOrder).symbol)
                        if (path != null) {
                            selectCategory(path)
                            callback(action)
                        } else {
                            showInstrumentNotFoundError()
                        }
                    }
                }
            }
        } else if (navAction is OpenInstrumentDetails) {
            // Same resolution as the advanced-order branch, applied to instrument details.
            return navStateController.handleNavAction(loadingLiveData, navAction) { action ->
                when (action.navSource) {
                    NavSource.DIRECT -> {
                        callback(action)
                    }

                    else -> {
                        val path =
                            categoriesTreeDataManager.buildSymbolPath((action as OpenInstrumentDetails).symbol)
                        if (path != null) {
                            selectCategory(path)
                            callback(action)
                        } else {
                            showInstrumentNotFoundError()
                        }
                    }
                }
            }
        } else if (navAction is OpenDeposit) {
            // Uses the multi-progress resolver's progress instead of the tab loading flag, and
            // delegates to openDepositController with the original callback.
            return navStateController.handleNavAction(
                progressLiveData = multiProgressResolver.resolvedProgress,
                navAction = navAction,
                navActionHandler = {
                    openDepositController.openDeposit(navAction, callback)
                }
            )
        } else if (navAction is OpenSearchCategory) {
            return navStateController.handleNavAction(
                loadingLiveData,
                navAction,
            ) { action ->
                when (action.navSource) {
                    NavSource.DIRECT -> {
                        callback(action)
                    }

                    else -> {
                        val searchCategory = action as OpenSearchCategory
                        // findCategoryByName returns an empty CategoryTreeItem when nothing
                        // matches, and the empty category check below turns that into the
                        // not-found message.
                        val treeItem = findCategoryByName(searchCategory.categoryName)
                        if (treeItem.category.isEmpty()) {
                            showInstrumentNotFoundError()
                        } else {
                            // The action is changed before the callback. Its id becomes the tree
                            // path joined to the account code, so path "p" and code "c" give
                            // "p_c", and its name becomes the resolved display string.
                            searchCategory.categoryId =
                                treeItem.path + "_" + app.account.accountCode
                            searchCategory.categoryName =
                                categoriesTreeDataManager.toLazyString(treeItem)
                                    .resolve()
                            callback(action)
                        }
                    }
                }

            }
        } else if (navAction is OpenVerificationCenter) {
            // Tracked as soon as the action arrives, before navStateController handles it.
            analyticsManager.trackEvent(
                AccountMenuItemClickEvent(
                    AccountMenu.VERIFICATION_CENTER.value
                )
            )
            return navStateController.handleNavAction(loadingLiveData, navAction) {
                callback(it)
            }
        }
        // Any other action type goes to the base implementation unchanged.
        return super.navigate(navAction, navActionHandler)
    }

    private fun showInstrumentNotFoundError(): NavResult =
        navAssistant.navigate(ShowMessage(strRes = R.string.instrument_not_found))

    /**
     * Searches only the entries under the "trending_now" node and returns the first one whose key
     * contains categoryName as a substring, in the map's iteration order. An empty name matches
     * the first key, and no match returns a fresh empty CategoryTreeItem.
     */
    fun findCategoryByName(categoryName: String): CategoryTreeItem {
        val treeNode =
            categoriesTreeDataManager.getCategoryItem("trending_now")
        treeNode.treeNodeMap.forEach { (s, any) ->
            if (s.contains(categoryName)) {
                return any
            }
        }
        return CategoryTreeItem()
    }


    /**
     * The qualified super call picks TradeViewModel's implementation of this member.
     */
    override fun getTabItem(position: Int): InstrumentsTabItem? {
        return super<TradeViewModel>.getTabItem(position)
    }

    /**
     * A null value counts as not loading.
     */
    override val isLoading: Boolean get() = loadingLiveData.value == true

    override val toolbarDropdownState: ToolbarDropdownViewState get() = toolbarDropdownViewState

    fun getCategoriesTreeDataManager() = categoriesTreeDataManager

    /**
     * Emits the latest trade content version, starting from 0 before any arrives.
     */
    fun getTradeContentVersionFlow(): StateFlow<Long> = tradeContentVersionFlow

    override fun findTabPosition(tag: String?): Int? {
        return super.findTabPosition(tag)
    }

    fun getCategoryPathLiveData() = categoryPathLiveData

    /**
     * Platform switching is allowed only while no tab has been selected.
     */
    override val isPlatformSwitchEnabled: Boolean get() = selectedTabLiveData.value == null
    /**
     * Removes the forever observer before the base cleanup, so the categories tree manager's
     * LiveData no longer holds this observer.
     */
    override fun onCleared() {
        logDebug("tradeFlow ServerBasedTradeViewModel onCleared")
        categoriesTreeDataManager.tradeVersionLiveData.removeObserver(tradeContentVersionObserver)
        super.onCleared()
    }
}
