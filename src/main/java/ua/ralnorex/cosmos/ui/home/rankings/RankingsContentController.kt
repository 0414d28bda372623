/*
 * Loads ranking categories, subscribes to live quotes for their instruments and publishes tabs,
 * per-category instrument items, the selected tab and a loading flag as live data. start wires
 * language changes, account completion events and auth results into one conflated trigger channel.
 * Each trigger reads cached or fetched rankings, opens one quote subscription for every distinct
 * symbol and sends sampled snapshots to updateRankings on the main dispatcher. Per-category
 * providers and live data are cached by category id and reused on every update, and the selected
 * tab is re-clamped whenever the tab count changes.
 */
package ua.ralnorex.cosmos.ui.home.rankings

import ua.ralnorex.cosmos.ui.home.providers.MutableInstrumentListItem
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem
import ua.ralnorex.cosmos.ui.home.providers.updateInstrumentItems
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class RankingsContentController(
    private val application: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val rankingsDataStorage: RankingsDataStorage,
    private val localizationManager: LocalizationManager,
    private val feedType: HomeFeedType = HomeFeedType.RANKINGS,
    private val maxItemsPerCategory: Int? = null
) {
    /**
     * Tab index requested through onTabSelected; it may point past the current tabs until
     * updateSelectedTab clamps it against the real count.
     */
    private var selectedTabIndex: Int = 0
    /**
     * True after selectTabByUser and false after onTabSelected; it decides whether
     * updateSelectedTab prefers selectedTabIndex or the value already in selectedTabLiveData.
     */
    private var userSelectedTab: Boolean = false

    /**
     * Starts true and is only set to false after the first snapshot has been applied in start's
     * collector.
     */
    private val loadingLiveData = CosmosLiveData(true)
    private val selectedTabLiveData = CosmosLiveData(0)
    private val tabsLiveData = CosmosLiveData<List<RankingsTabItem>>(emptyList())
    private val instrumentsLiveData = CosmosLiveData<Map<String, List<InstrumentsCategoryListItem>>>(emptyMap())

    // Conflated trigger that reloads the rankings
    private val updatesChannel = Channel<Unit>(Channel.CONFLATED)

    // Per-category provider maps and item live data, reused between updates
    private val categoryProviderCache =
        LinkedHashMap<String, LinkedHashMap<String, MutableInstrumentListItem>>()
    /**
     * Entries are only added through getOrPut and never removed, so a category missing from a
     * later response keeps its providers and live data.
     */
    private val categoryLiveDataCache =
        LinkedHashMap<String, MutableLiveData<List<InstrumentsCategoryListItem>>>()

    fun getSelectedTabLiveData(): CosmosLiveData<Int> = selectedTabLiveData

    fun getLoadingLiveData(): CosmosLiveData<Boolean> = loadingLiveData

    fun getInstrumentsLiveData(): CosmosLiveData<Map<String, List<InstrumentsCategoryListItem>>> =
        instrumentsLiveData

    fun getTabsLiveData(): CosmosLiveData<List<RankingsTabItem>> =
        tabsLiveData

    fun onTabSelected(index: Int) {
        // A negative index becomes 0.
        selectedTabIndex = maxOf(index, 0)
        userSelectedTab = false
        // Uses the tab count already published; if no tabs exist yet, selection falls back to 0
        // until updateRankings runs again.
        updateSelectedTab(tabsLiveData.value.orEmpty().size)
    }

    /**
     * Returns every launched job so the caller can cancel the whole pipeline together.
     */
    fun start(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): List<Job> = buildList {
        val languageChangeJob = scope.doOnLanguageChange(languageChangeStreamOwner) {
            updatesChannel.send(Unit)
        }
        add(languageChangeJob)

        scope.launch {
            // Each completion event only asks for a reload; the conflated channel merges bursts
            // into one pending trigger.
            accountsDataManager.completionFlowData.collect { updatesChannel.send(Unit) }
        }.let { add(it) }

        scope.launch {
            authManager.authActionWithResultFlow.collect {
                updatesChannel.send(Unit)
            }
        }.let { add(it) }

        // flatMapLatest cancels the previous rankings and quote flows on every new trigger, so
        // only the latest subscription stays active.
        scope.launch(Dispatchers.IO) {
            updatesChannel.receiveAsFlow()
                .onStart { emit(Unit) }
                .flatMapLatest {
                    // awaitClose keeps this flow open after its single emission, so it ends only
                    // when a newer trigger replaces it.
                    callbackFlow<List<RankingCategoryResponse>> {
                        val cached = rankingsDataStorage.getCachedRankings().filter {
                            it.instruments.isNotEmpty()
                        }
                        // Fresh rankings are read only when the cache holds no category with
                        // instruments.
                        val categories = cached.ifEmpty {
                            rankingsDataStorage.getRankings().filter { it.instruments.isNotEmpty() }
                        }
                        logDebug(this, "RankingsContentController categories size=${categories.size}")
                        trySend(categories)
                        awaitClose { }
                    }
                }
                .flatMapLatest { categories ->
                    val symbols = categories.flatMap { category ->
                        limitCategoryInstruments(category).map { it.symbol }
                    }.distinct()
                    logDebug(this@launch, "RankingsContentController symbols size=${symbols.size}")
                    // With no symbols there is nothing to subscribe to, so one snapshot with empty
                    // quotes is emitted to still publish the tabs and clear loading.
                    if (symbols.isEmpty()) {
                        flowOf(categories to emptyList<TradingInstrumentItemTO>())
                    } else {
                        callbackFlow<Pair<List<RankingCategoryResponse>, List<TradingInstrumentItemTO>>> {
                            // Sends the categories straight away with no quotes, so tabs appear
                            // before the first quote batch arrives.
                            trySend(categories to emptyList())
                            val subscriptionJob = launch {
                                val params = InstrumentsSubscriptionParams(
                                    TradingInstrumentsTypeEnum.CUSTOM,
                                    symbols,
                                    null,
                                    null,
                                    SUBSCRIPTION_SUFFIX
                                )
                                // sample emits at most the latest batch per 500 ms window, which
                                // limits how often the UI is rebuilt.
                                instrumentsRepository.subscribeInstruments(params)
                                    .sample(QUOTE_UPDATES_SAMPLE_MILLIS)
                                    .collect { instruments ->
                                        logDebug(this@launch, "RankingsContentController stream instruments size=${instruments.size}")
                                        trySend(categories to instruments)
                                    }
                            }
                            // Cancels the quote subscription when flatMapLatest switches to a
                            // newer trigger or the collector stops.
                            awaitClose { subscriptionJob.cancel() }
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { throwable ->
                    logDebug(this, "RankingsContentController flow error=${throwable.message}")
                    // Only upstream failures reach here; the collection then completes, so no
                    // later trigger is processed by this job.
                    onError()
                }
                .collect { (categories, instruments) ->
                    withContext(Dispatchers.Main) {
                        // Switches to Main so the live data writes and cache updates happen off
                        // the IO dispatcher that produces the data.
                        updateRankings(categories, instruments, onNavAction)
                        loadingLiveData.setValueIfChanged(false)
                    }
                }
        }.let { add(it) }

        // Extra initial trigger; with onStart already emitting, the conflated channel may cause
        // one more reload at startup.
        scope.launch { updatesChannel.send(Unit) }.let { add(it) }
    }

    private fun updateRankings(
        categories: List<RankingCategoryResponse>,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        // associateBy keeps the last entry when two quotes share a symbol.
        val quotesMap = instruments.associateBy { it.quote.instrument.symbol }
        val tabs = categories.map { category ->
            RankingsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = localizationManager.getTextForKey(category.nameKey)
            )
        }
        // Titles are resolved again on each update, so a language-change trigger refreshes them.
        tabsLiveData.setValueIfChanged(tabs)

        val perCategoryInstruments = categories.associate { category ->
            category.category to loadCategoryInstruments(
                category = category,
                quotesMap = quotesMap,
                onNavAction = onNavAction
            )
        }
        // Keyed by category id; each value is the item list that loadCategoryInstruments read back
        // from that category's cached live data.
        instrumentsLiveData.setValueIfChanged(perCategoryInstruments)
        // Runs after the tabs are published so the selection is clamped to the new count.
        updateSelectedTab(tabsCount = tabs.size)
    }

    private fun loadCategoryInstruments(
        category: RankingCategoryResponse,
        quotesMap: Map<String, TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        // Uses the same limit as the subscribed symbol list, so displayed items never exceed what
        // is being quoted.
        val rankedInstruments = limitCategoryInstruments(category)
        // Instruments without a quote are dropped; for example, 3 ranked symbols with quotes for
        // only 2 give 2 DTOs, and a snapshot with no quotes gives none.
        val instrumentDtos = rankedInstruments.mapNotNull { raw ->
            val symbol = raw.symbol
            val quote = quotesMap[symbol]
            if (quote != null && quote.quote != null) {
                InstrumentsDTO(symbol, quote.quote!!)
            } else {
                null
            }
        }

        val providersForCategory =
            categoryProviderCache.getOrPut(category.category) { LinkedHashMap() }
        val liveDataForCategory =
            categoryLiveDataCache.getOrPut(category.category) { MutableLiveData(emptyList()) }

        val mutableInstrumentsDtoList = instrumentDtos.toMutableList()
        // Reuses this category's provider map and live data, so items persist between snapshots
        // instead of being rebuilt from nothing.
        updateInstrumentItems(
            application,
            uiConfigManager,
            transformations,
            analyticsManager,
            feedType,
            mutableInstrumentsDtoList,
            providersForCategory,
            onNavAction,
            liveDataForCategory
        )

        // Returns whatever the category live data holds after updateInstrumentItems, or an empty
        // list if it holds null.
        return liveDataForCategory.value.orEmpty()
    }

    private fun updateSelectedTab(tabsCount: Int) {
        val currentSelected = selectedTabLiveData.value
        var targetIndex = 0
        if (tabsCount > 0) {
            // Example with 3 tabs: selectedTabIndex 1 and no user selection gives 1; after
            // selectTabByUser(2) the live value 2 wins; if the count drops to 2 with live value 2
            // and selectedTabIndex 5, the result is 0.
            targetIndex = when {
                selectedTabIndex in 0 until tabsCount && userSelectedTab.not() -> selectedTabIndex
                currentSelected != null && currentSelected in 0 until tabsCount -> currentSelected
                selectedTabIndex in 0 until tabsCount -> selectedTabIndex
                else -> 0
            }
        }
        // Nothing to do when the current selection is valid and already the target
        if ((currentSelected ?: -1) in 0 until tabsCount && currentSelected == targetIndex) {
            // With no tabs the range is empty, so this never returns early and the selection is
            // reset to 0.
            return
        }
        selectedTabLiveData.setValueIfChanged(targetIndex)
    }

    private fun limitCategoryInstruments(category: RankingCategoryResponse): List<RankingInstrumentResponse> {
        // A null limit keeps every instrument; take returns all items when the limit exceeds the
        // list size and throws on a negative limit.
        val limit = maxItemsPerCategory ?: return category.instruments
        return category.instruments.take(limit)
    }

    fun selectTabByUser(index: Int) {
        // Writes only the live data, not selectedTabIndex, so later updates keep this choice
        // through the live-value branch of updateSelectedTab.
        userSelectedTab = true
        selectedTabLiveData.setValueIfChanged(index)
    }
}

/**
 * Passed as the last argument of the subscription params for the rankings quote subscription.
 */
private const val SUBSCRIPTION_SUFFIX = "_suffix_home_rankings"
/**
 * Sampling period for quote batches, in milliseconds.
 */
private const val QUOTE_UPDATES_SAMPLE_MILLIS = 500L
