/*
 * Builds the home screen's item lists for one HomeTabType and routes navigation, guest-guide and
 * tab-selection events to the screen. For the ALL tab, each feed configuration from feedState is
 * filtered by market, turned into items by matching providers, grouped into an insight block,
 * framed with search, account status and banner items and published through cryptoFlow. The CRYPTO
 * tab publishes a fixed crypto list once, and other tabs only fetch the guest guide. Providers
 * send navigation actions back through postNavAction into a rendezvous channel, and removing an
 * item writes a disabled option back into feedState, which re-runs the ALL build; onCleared
 * releases the properties observer, the toolbar controller and the providers the tab used.
 */
package ua.ralnorex.cosmos.ui.home

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmarket.client.util.isMarketsCommodity
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.CustomizeFeedAppliedEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.base.BaseHomeTabsViewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.navigation.Tab
import ua.ralnorex.cosmos.data.managers.common.properties.Complete
import ua.ralnorex.cosmos.data.managers.common.properties.Data
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.manager.CMSBannersDataManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.controllers.OpenDepositController
import ua.ralnorex.cosmos.ui.banner.BannerStateController
import ua.ralnorex.cosmos.ui.banner.BannerType
import ua.ralnorex.cosmos.ui.home.feed.CustomFeedOption
import ua.ralnorex.cosmos.ui.home.items.BannerHomeItem
import ua.ralnorex.cosmos.ui.home.items.CryptoBannerHomeItem
import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.HomeItemHeader
import ua.ralnorex.cosmos.ui.home.items.InsightHomeItem
import ua.ralnorex.cosmos.ui.home.items.LatestNewsHomeItem
import ua.ralnorex.cosmos.ui.home.items.RecommendedHomeItem
import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem
import ua.ralnorex.cosmos.ui.home.providers.HomeBonusHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.SearchHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.TechnicalAnalysisHomeItemProvider
import ua.ralnorex.cosmos.ui.task.request.GuestUserGuideRequestExecutor
import ua.gartevan.cosmos.request.RequestParams
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.ralnorex.cosmos.ui.toolbar.component.controller.state.account.ToolbarAccountSnapshotStateController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.state.dropdown.ToolbarDropdownViewState
import ua.gartevan.cosmos.core.extensions.mutableStateIn
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.isGuestLogin

/**
 * One instance serves one tab, and homeTabType decides in init and in onCleared which providers
 * are built and cleared. technicalAnalysisHomeItemProvider is kept apart from homeItemsProviders
 * because findProvider answers the TECHNICAL_ANALYSIS type only from it.
 */
class HomeViewModel(
    private val homeTabType: HomeTabType,
    app: CosmosApplication,
    tradingAccountRepository: TradingAccountRepository,
    switchPlatformManager: SwitchPlatformManager,
    accountRepository: AccountRepository,
    userDataRepository: UserDataRepository,
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager,
    homeFeedManager: HomeFeedManager,
    private val homeItemsProviders: List<HomeFeedItemProvider>,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    userDataManager: UserDataManager,
    bannersDataManager: CMSBannersDataManager,
    propertiesDataManager: PropertiesDataManager,
    bannerDataManager: CosmosBannerDataManager,
    bonusDataManager: BonusDataManager,
    private val bonusV2Manager: BonusV2Manager,
    private val favoritesDataManager: FavoritesDataManager,
    homeBonusHomeItemProvider: HomeBonusHomeItemProvider,
    searchHomeItemProvider: SearchHomeItemProvider,
    private var technicalAnalysisHomeItemProvider: TechnicalAnalysisHomeItemProvider?,
) : BaseHomeTabsViewModel(
    app,
    accountRepository,
    tradingAccountRepository,
    userDataRepository,
    localizationManager,
    analyticsManager,
    switchPlatformManager
) {

    private val bonusItemProvider = homeBonusHomeItemProvider
    private val searchItemProvider = searchHomeItemProvider

    private val navStateController = NavStateController(this)

    /**
     * Starts as an empty list and is also written directly by replaceFeedOption, so a widget
     * hidden from inside the feed flows through the same collector as a configuration change from
     * homeFeedManager.
     */
    private val feedState: MutableStateFlow<List<CustomFeedOption>> = homeFeedManager
        .getFeedFlow(viewModelScope)
        .mutableStateIn(viewModelScope, emptyList())
    /**
     * Backed by a StateFlow even though it is exposed as a plain flow, so an emitted list equal to
     * the current one reaches no collector, and a late collector still gets the latest list. It
     * carries the ALL feed as well as the crypto list.
     */
    private val cryptoState = MutableStateFlow<List<HomeItem>>(emptyList())
    private val cryptoFlow: Flow<List<HomeItem>> = cryptoState.asSharedFlow()
    /**
     * Rendezvous channel: each send suspends until a collector of navigationFlow takes it, and
     * each action goes to exactly one collector, so actions are not replayed after a configuration
     * change.
     */
    private val navChannel: Channel<NavAction> = Channel()
    private val navigationFlow: Flow<NavAction> = navChannel.receiveAsFlow()
    /**
     * The last options list seen by the ALL collector, with enabled and disabled entries alike; it
     * is compared against the next list and used in onCleared to clear providers.
     */
    private var enabledOptions: List<CustomFeedOption> = emptyList()
    private val loadingLiveData = CosmosLiveData(true)
    /**
     * Same rendezvous behaviour as navChannel: the guide response waits in a suspended send until
     * the screen collects it.
     */
    private val guestGuideChannel: Channel<GuestUserGuideResponse> = Channel()
    private val guestGuideFlow: Flow<GuestUserGuideResponse> = guestGuideChannel.receiveAsFlow()
    private val selectedIndex = MutableStateFlow(0)
    private val selectedIndexFlow = selectedIndex.asStateFlow()
    private val cryptoOptions = listOf(CustomFeedOption(HomeFeedType.CRYPTO_TABS, true))

    private val toolbarAccountState = ToolbarAccountSnapshotStateController(
        app,
        trigger,
        viewModelScope,
        tradingAccountRepository,
        baseAnalyticsManager = analyticsManager,
        homeBonusProvider = homeBonusHomeItemProvider
    )

    private val bannerStateController = BannerStateController(
        app,
        userDataManager,
        bannersDataManager,
        propertiesDataManager,
        analyticsManager,
        userDataRepository,
        accountRepository,
        bannerDataManager,
        bonusDataManager,
        bonusV2Manager,
        localizationManager,
        viewModelScope,
        trigger,
        listOf(BannerType.IMAGE)
    )

    /**
     * Held in a field so the very same instance can be passed to removeObserver in onCleared.
     */
    private var propertiesDataObserver = Observer<Data<*, *>> { data ->
        onPropertiesData(tradingAccountRepository, data)
    }

    private val propertiesLiveData = propertiesDataManager.getProperties()

    init {
        logDebug(this, "HomeViewModel homeTabType = $homeTabType ${hashCode()}")

        // observeForever ignores lifecycles, so the observer stays attached until onCleared
        // removes it.
        propertiesLiveData.observeForever(propertiesDataObserver)

        initAccountSubscription()

        trigger.addSource(localizationManager.getLanguageChangeLiveData()) {
            onLanguageChanged(it)
        }

        when (homeTabType) {
            HomeTabType.ALL -> {
                viewModelScope.launch {
                    // Equality includes the enabled flag, so an option that was enabled before and
                    // is now disabled, or gone from the list, counts as disabled here. For
                    // example, going from [NEWS:true, CALENDAR:true] to [NEWS:true,
                    // CALENDAR:false] clears only the CALENDAR provider before the list is
                    // rebuilt.
                    feedState.collect { options ->
                        val disabled = enabledOptions.filter { it.enabled && it !in options }
                        disabled.forEach { option ->
                            findProvider(option)?.clear()
                        }
                        enabledOptions = options
                        cryptoState.emit(buildFeedItems(options))
                    }
                }
            }

            HomeTabType.CRYPTO -> {
                viewModelScope.launch { cryptoState.emit(mapToCryptoItems()) }
            }

            else -> {
                getGuestUserGuide()
            }
        }
    }

    /**
     * Order for the commodity market: search, account status, then the feed items as built. In the
     * other markets, the first RecommendedHomeItem is lifted right after account status and
     * followed by the banner, then the rest. For items [X, Recommended, Y], the result is search,
     * status, Recommended, banner, X, Y.
     */
    private fun buildFeedItems(options: List<CustomFeedOption>): List<HomeItem> {
        val homeItems = homeItems(filterOptionsByMarket(options))

        val recommendedItem = homeItems.firstOrNull { it is RecommendedHomeItem }
        val itemsWithoutRecommended = homeItems.filter { it !is RecommendedHomeItem }

        return if (isMarketsCommodity(app)) {
            mutableListOf<HomeItem>().apply {
                add(
                    getSearchItem()
                )
                add(
                    getAccountStatusItem()
                )
                addAll(homeItems)
            }
                .toList()
        } else {
            mutableListOf<HomeItem>().apply {
                add(
                    getSearchItem()
                )
                add(
                    getAccountStatusItem()
                )
                recommendedItem?.also { add(it) }
                add(
                    createBannerItem(options)
                )
                addAll(itemsWithoutRecommended)
            }
                .toList()
        }
    }

    /**
     * Property initializers and init blocks run in source order, so this controller exists only
     * after the init block above has run; code in init must not reach it.
     */
    private val openDepositController = OpenDepositController(navAssistant, userDataRepository, viewModelScope, null, app)

    override val toolbarDropdownState: ToolbarDropdownViewState
        get() = toolbarAccountState.getDropdownStateHolder()

    /**
     * OpenDeposit and OpenVerificationCenter go through navStateController together with
     * loadingLiveData; every other action falls back to the base handling. The cast lets the
     * handler be called with the smart-cast NavAction.
     */
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult {
        val action: NavAction = navAction
        @Suppress("UNCHECKED_CAST")
        val impl = navActionHandler as (NavAction) -> NavResult
        return when (action) {
            is OpenDeposit -> navStateController.handleNavAction(loadingLiveData, action) {
                openDepositController.openDeposit(action, impl)
            }

            is OpenVerificationCenter -> navStateController.handleNavAction(loadingLiveData, action) {
                impl(action)
            }

            else -> super.navigate(navAction, navActionHandler)
        }
    }

    override fun onCleared() {
        logDebug(this, "HomeViewModel onCleared type = $homeTabType")

        propertiesLiveData.removeObserver(propertiesDataObserver)

        toolbarAccountState.onDestroy()

        // For ALL only the options from the last collected list are cleared here, since providers
        // of options dropped earlier were already cleared by the collector in init.
        when (homeTabType) {
            HomeTabType.ALL -> {
                enabledOptions.forEach { option ->
                    findProvider(option)?.clear()
                }
            }

            HomeTabType.CRYPTO -> {
                cryptoOptions.forEach { option ->
                    findProvider(option)?.clear()
                }
            }

            else -> Unit
        }

        // These three providers are held outside homeItemsProviders, so the loops above never
        // reach them.
        technicalAnalysisHomeItemProvider?.clear()
        bonusItemProvider.clear()
        searchItemProvider.clear()

        super.onCleared()
    }

    fun getCryptoItemsFlow(): Flow<List<HomeItem>> = cryptoFlow

    fun getNavigationFlow(): Flow<NavAction> = navigationFlow

    fun getGuestGuideFlow(): Flow<GuestUserGuideResponse> = guestGuideFlow

    private fun homeItems(options: List<CustomFeedOption>): List<HomeItem> {
        logDebug(this, "HomeViewModel homeItems options=${options.map { "${it.type}:${it.enabled}" }}")
        // Disabled options and options without a provider yield no item. Each item receives
        // postNavAction for navigation and a removal callback that hides its own option through
        // replaceFeedOption.
        val items = options.filter { it.enabled }
            .mapNotNull { option ->
                val provider = findProvider(option)
                if (provider == null) {
                    logDebug(this, "HomeViewModel provider missing for type=${option.type}")
                    return@mapNotNull null
                }
                provider.getOrCreateItem(viewModelScope, ::postNavAction) {
                    replaceFeedOption(option)
                }
            }

        logDebug(this, "HomeViewModel homeItems result=${items.map { it::class.simpleName }}")

        return addInsightHeader(items)
    }

    /**
     * Order is search, crypto banner, then the crypto tab items. The removal callback does
     * nothing, so these items cannot hide themselves.
     */
    private fun mapToCryptoItems(): List<HomeItem> {
        val cryptoList = cryptoOptions.mapNotNull { option ->
            findProvider(option)?.getOrCreateItem(viewModelScope, ::postNavAction) { }
        }

        return mutableListOf<HomeItem>().apply {
            add(
                getSearchItem()
            )
            add(
                createCryptoBannerItem()
            )
            addAll(cryptoList)
        }.toList()
    }

    /**
     * Clears the provider and flips the matching entries to disabled while keeping their position
     * in the list. Assigning feedState then makes the ALL collector rebuild the feed without that
     * item. The analytics call passes userInput false, so no event is sent for this removal.
     */
    private fun replaceFeedOption(customFeedOption: CustomFeedOption) {
        val disabledOption = feedState.value.map { option ->
            if (option.type == customFeedOption.type) {
                findProvider(customFeedOption)?.clear()
                // keep the entry in the list but disable it
                option.copy(enabled = false)
            } else option
        }
        feedState.value = disabledOption
        trackFeedCustomization(disabledOption, false)
    }

    /**
     * An event is sent only for changes the user applied; it lists the enabled types as shown and
     * the disabled types as hidden.
     */
    fun trackFeedCustomization(options: List<CustomFeedOption>, userInput: Boolean) {
        if (userInput) {
            analyticsManager.trackEvent(
                CustomizeFeedAppliedEvent(
                    showItems = options.filter { it.enabled }.map { it.type },
                    hideItems = options.filter { !it.enabled }.map { it.type }
                )
            )
        }
    }

    private fun postNavAction(navAction: NavAction) {
        // Sending on a rendezvous channel suspends, so it is launched instead of blocking the
        // provider callback.
        viewModelScope.launch {
            navChannel.send(navAction)
        }
    }

    /**
     * The flag is ignored; any language change refreshes the toolbar account state.
     */
    private fun onLanguageChanged(languageChanged: Boolean?) {
        refreshToolbarAccount()
    }

    private fun onPropertiesData(tradingAccountRepository: TradingAccountRepository, data: Data<*, *>?) {
        // Other Data states are ignored; categories are synced on the IO dispatcher only once the
        // properties load reports Complete.
        if (data is Complete<*, *>) {
            viewModelScope.launch(Dispatchers.IO) {
                categoriesTreeDataManager.syncCategories(tradingAccountRepository.accountId, this@HomeViewModel)
            }
        }
    }

    /**
     * Only the ALL tab groups technical analysis, latest news and economic calendar. The block
     * takes the smallest index of those present. For [A, News, B, Tech], the index is 1 and the
     * result is [A, Insight(tech = Tech, news = News, calendar = null), B]. Items before that
     * index can never be insight items, so only the tail needs filtering.
     */
    private fun addInsightHeader(items: List<HomeItem>): List<HomeItem> {
        if (homeTabType != HomeTabType.ALL) return items
        val techItem = items.filterIsInstance<TechnicalAnalysisHomeItem>().firstOrNull()
        val newsItem = items.filterIsInstance<LatestNewsHomeItem>().firstOrNull()
        val calendarItem = items.filterIsInstance<EconomicCalendarHomeItem>().firstOrNull()

        if (techItem != null || newsItem != null || calendarItem != null) {
            // The insight block replaces these items at the position of the first of them
            val insightItems = listOfNotNull(techItem, newsItem, calendarItem)
            val insertionIndex = insightItems.minOf { items.indexOf(it) }

            val insightHomeItem = InsightHomeItem(
                header = HomeItemHeader(
                    R.string.p8,
                    ::openInsightsAnalysis,
                    CosmosLiveData(false),
                ),
                technicalAnalysis = techItem,
                latestNews = newsItem,
                economicCalendar = calendarItem
            )

            val remainingItems = items.subList(insertionIndex, items.size)
                .filter { it !in insightItems }
            return buildList {
                addAll(items.subList(0, insertionIndex))
                add(insightHomeItem)
                addAll(remainingItems)
            }
        }
        return items
    }

    /**
     * Logs a see-all click for technical analysis on the Messages tab, then asks the screen to
     * open the insights analysis with an empty list.
     */
    private fun openInsightsAnalysis() {
        analyticsManager.trackEvent(
            HomeWidgetClickEvent(
                HomeFeedType.TECHNICAL_ANALYSIS,
                HomeWidgetClickType.SEE_ALL,
                tab = Tab.Messages
            )
        )
        postNavAction(OpenInsightsAnalysis(emptyList()))
    }

    /**
     * TECHNICAL_ANALYSIS always resolves to the separate nullable provider and is never looked up
     * in the list. For other types, the first provider with a matching type wins when several
     * match.
     */
    private fun findProvider(option: CustomFeedOption): HomeFeedItemProvider? {
        if (option.type == HomeFeedType.TECHNICAL_ANALYSIS) {
            return technicalAnalysisHomeItemProvider
        }
        val provider = homeItemsProviders.firstOrNull { it.type == option.type }
        if (provider == null) {
            logDebug(this, "HomeViewModel findHomeItemProvider null for type=${option.type}")
        }
        return provider
    }

    /**
     * Runs only for guest logins. The request runs on IO while the result is awaited on Main, and
     * a null data field sends nothing.
     */
    private fun getGuestUserGuide() {
        if (app.isGuestLogin()) {
            viewModelScope.launch(Dispatchers.Main) {
                val response = async(Dispatchers.IO) {
                    GuestUserGuideRequestExecutor(app).execute(RequestParams(this@HomeViewModel)).data
                }.await()

                response?.let { guestGuideChannel.send(it) }
            }
        }
    }

    fun getSelectedIndexFlow() = selectedIndexFlow

    /**
     * The commodity check comes first. In the commodity market WEEKEND_TRADING is always dropped,
     * and RECOMMENDED and CATEGORY_TABS are also dropped unless bonus v2 is enabled. In the clone
     * market only CATEGORY_TABS is dropped, and other markets keep every option.
     */
    private fun filterOptionsByMarket(options: List<CustomFeedOption>): List<CustomFeedOption> {
        return when {
            isMarketsCommodity(app) -> {
                if (bonusV2Manager.isEnabled()) {
                    options.filter { it.type != HomeFeedType.WEEKEND_TRADING }
                } else {
                    options.filter {
                        it.type !in listOf(
                            HomeFeedType.WEEKEND_TRADING,
                            HomeFeedType.RECOMMENDED,
                            HomeFeedType.CATEGORY_TABS
                        )
                    }
                }
            }
            isMarketsClone(app) -> options.filter { it.type != HomeFeedType.CATEGORY_TABS }
            else -> options
        }
    }

    /**
     * Receives the unfiltered options. The banner is fixed when no option is enabled, which
     * includes an empty list, since any returns false there.
     */
    private fun createBannerItem(options: List<CustomFeedOption>): HomeItem {
        val bannerFixed = !options.any { it.enabled }
        return BannerHomeItem(bannerStateController, bannerFixed)
    }

    private fun createCryptoBannerItem(): HomeItem {
        return CryptoBannerHomeItem(bannerStateController)
    }

    /**
     * The removal callback does nothing, so the account status item stays in the feed.
     */
    private fun getAccountStatusItem(): HomeItem {
        return bonusItemProvider.getOrCreateItem(
            viewModelScope,
            ::postNavAction,
            { },
        )
    }

    /**
     * Like the account status item, the search item cannot remove itself.
     */
    private fun getSearchItem(): HomeItem {
        return searchItemProvider.getHomeItem(
            viewModelScope,
            ::postNavAction,
            { },
        )
    }

    /**
     * Refreshes only the account status item; the feed items are rebuilt only when feedState
     * changes.
     */
    fun refreshHomeData() {
        viewModelScope.launch {
            bonusItemProvider.refresh()
        }
    }

    fun syncFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            favoritesDataManager.syncFavorites()
        }
    }

    /**
     * The StateFlow ignores a value equal to the current one, so setting the same index twice
     * notifies collectors once.
     */
    fun setSelectedIndex(newIndex: Int) {
        selectedIndex.value = newIndex
    }
}
