/*
 * Builds the rankings block of the home feed and keeps it updated: a row of category tabs, each
 * with a list of up to seven instruments showing live quotes. createHomeItem sends refresh
 * triggers into one channel and first binds any cached rankings. It then runs a pipeline that
 * fetches rankings, subscribes to quotes for their symbols and rebinds on every sampled quote
 * update. Both bind paths rebuild the tab list and per-category lists into LiveData held by this
 * provider, reusing per-category item maps and LiveData across binds. The quote path also saves
 * each category's quotes locally for a later cached bind, and clear resets every field to its
 * starting value.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.HomeFeedItemProvider
import ua.ralnorex.cosmos.ui.home.HomeFeedType
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.items.RankingsHomeItem
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem
import ua.ralnorex.cosmos.ui.home.rankings.RankingCategoryResponse
import ua.ralnorex.cosmos.ui.home.rankings.RankingsDataStorage
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams

@OptIn(ExperimentalCoroutinesApi::class)
class RankingsHomeItemProvider(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val rankingsDataStorage: RankingsDataStorage,
    private val localizationManager: LocalizationManager,
) : HomeFeedItemProvider {

    override val type: HomeFeedType = HomeFeedType.RANKINGS

    /**
     * Backing field for item; within this class it is written only through the item setter.
     */
    private var currentHomeItem: HomeItem? = null

    override var item: HomeItem?
        get() = currentHomeItem
        set(value) {
            currentHomeItem = value
        }

    /**
     * Each coroutine started by createHomeItem is appended here, six per call.
     */
    override val jobs = mutableListOf<Job>()

    /**
     * Starts true and is set to false after the first bind, from either the cache or the network;
     * clear sets it back to true.
     */
    private val loadingData = CosmosLiveData(true)
    private val selectedTabIndexData = CosmosLiveData(0)
    private val tabsData = CosmosLiveData<List<RankingsTabItem>>(emptyList())
    private val instrumentsByCategoryData = CosmosLiveData<Map<String, List<InstrumentsCategoryListItem>>>(emptyMap())
    /**
     * Rendezvous channel with no buffer: each send suspends until the refresh pipeline in
     * createHomeItem takes the value, so triggers wait as suspended senders instead of being
     * dropped.
     */
    private val refreshChannel = Channel<Unit>()
    /**
     * Per category key, the map passed to updateInstrumentItems as existingItems; it lives across
     * binds, so later binds of the same category get the same map.
     */
    private val categoryInstrumentMaps = mutableMapOf<String, MutableMap<String, MutableInstrumentListItem>>()
    /**
     * One LiveData per category, created on first bind and then reused, so the list exposed for a
     * category stays the same object between refreshes until clear.
     */
    private val categoryLiveDataCache = mutableMapOf<String, MutableLiveData<List<InstrumentsCategoryListItem>>>()

    /**
     * Refreshes on language change, account updates, auth results and once at start.
     * Each refresh loads the rankings and subscribes to quotes for the top instruments
     * of all categories at once; instruments of each category are kept separately
     * in instrumentsByCategoryData.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createHomeItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        jobs += scope.doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }
        jobs += scope.launch {
            cosmosAccountsDataManager.completionFlowData.collect {
                refreshChannel.send(Unit)
            }
        }
        jobs += scope.launch {
            authManager.authActionWithResultFlow.collect {
                refreshChannel.send(Unit)
            }
        }

        // Show cached rankings immediately
        jobs += scope.launch(Dispatchers.IO) {
            // Categories with no instruments are dropped; if none remain, nothing is bound and the
            // loading flag is left as it was. Binding switches to Main, where the LiveData values
            // are set.
            val cachedRankings = rankingsDataStorage.getCachedRankings()
                .filter { it.instruments.isNotEmpty() }
            if (cachedRankings.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    bindCategories(cachedRankings, onNavAction)
                    loadingData.setValueIfChanged(false)
                }
            }
        }

        jobs += scope.launch(Dispatchers.IO) {
            // The first stage turns each refresh into a one-shot fetch, and a new refresh cancels
            // a fetch that is still running. An empty result emits nothing, so the quote stage
            // below keeps its current subscription and the shown data stays unchanged.
            refreshChannel
                .receiveAsFlow()
                // flatMapLatest: cancel the in-flight fetch when a new refresh arrives
                .flatMapLatest {
                    callbackFlow {
                        val job = launch {
                            val rankings = rankingsDataStorage.fetchRankings()
                                .filter { it.instruments.isNotEmpty() }
                            // The producer stays open after this send until awaitClose ends it,
                            // which happens when the next refresh cancels this inner flow.
                            if (rankings.isNotEmpty()) trySend(rankings)
                        }
                        awaitClose { job.cancel() }
                    }.catch { onError() }
                }
                // Subscribe to quotes for the top instruments of every category at once
                .flatMapLatest { rankings ->
                    val allSymbols = rankings.flatMap { cat ->
                        cat.instruments.take(7).map { it.symbol }
                    }.distinct()
                    // Restarted only when the fetch stage emits. allSymbols takes at most seven
                    // symbols per category with duplicates removed; for example, categories [A, B]
                    // and [B, C] give [A, B, C]. Quotes are sampled every 500 ms, so at most one
                    // update per window reaches the binder, each paired with the rankings it was
                    // subscribed for.
                    callbackFlow {
                        val job = launch {
                            instrumentsRepository.subscribe(
                                InstrumentsSubscriptionParams(
                                    TradingInstrumentsTypeEnum.CUSTOM,
                                    allSymbols,
                                    null,
                                    null,
                                    "_suffix_home_rankings"
                                )
                            )
                                .sample(500)
                                .collect { instruments ->
                                    trySend(rankings to instruments)
                                }
                        }
                        // The inner catch reports the error and ends only this subscription; the
                        // outer pipeline keeps running and subscribes again after the next
                        // successful fetch.
                        awaitClose { job.cancel() }
                    }.catch { onError() }
                }
                .flowOn(Dispatchers.IO)
                .catch { onError() }
                .collect { (categories, instruments) ->
                    withContext(Dispatchers.Main) {
                        // Rebuilds all tabs and lists from the latest rankings and quotes, on
                        // Main.
                        bindCategoriesWithInstruments(categories, instruments, onNavAction)
                        loadingData.setValueIfChanged(false)
                    }
                }
        }
        // Started in its own coroutine because send suspends until the refresh pipeline is
        // collecting.
        jobs += scope.launch { refreshChannel.send(Unit) }

        // Exposes the provider's own LiveData instances, so later binds update the returned item
        // without creating a new one.
        return RankingsHomeItem(
            titleResId = R.string.qA,
            tabs = tabsData,
            tabItems = instrumentsByCategoryData,
            selectedTabIndex = selectedTabIndexData,
            showLoadingLiveData = loadingData
        )
    }

    /**
     * Binds rankings read from the rankings cache, using only the instruments saved by earlier
     * network binds; a category with no saved instruments gets its LiveData's current value, or an
     * empty list on first use.
     */
    private fun bindCategories(
        categories: List<RankingCategoryResponse>,
        onNavAction: (NavAction) -> Unit
    ) {
        val tabItems = categories.map { category ->
            RankingsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = localizationManager.getTextForKey(category.nameKey)
            )
        }
        tabsData.setValueIfChanged(tabItems)

        val newInstrumentsByCategory = mutableMapOf<String, List<InstrumentsCategoryListItem>>()
        categories.forEach { category ->
            val idToSymbol = categoryInstrumentMaps.getOrPut(category.category) { mutableMapOf() }
            val liveData = categoryLiveDataCache.getOrPut(category.category) {
                MutableLiveData(emptyList())
            }
            // Try cached instruments first
            val cached = InstrumentsDataStorage.getCachedInstruments(buildStorageKey(category.category))
            // updateInstrumentItems runs only when saved instruments exist, so an empty cache
            // leaves the category's current items untouched.
            if (cached.isNotEmpty()) {
                updateInstrumentItems(
                    app = app,
                    uiConfigManager = uiConfigManager,
                    transformations = transformations,
                    analyticsManager = analyticsManager,
                    type = type,
                    instruments = cached,
                    existingItems = idToSymbol,
                    onNavAction = onNavAction,
                    items = liveData,
                )
            }
            // Reads back whatever the category's LiveData holds after the update, so the map value
            // is that list as it stands now.
            newInstrumentsByCategory[category.category] = liveData.value ?: emptyList()
        }
        instrumentsByCategoryData.setValueIfChanged(newInstrumentsByCategory)

        // The selected tab is reset to 0 only when it falls outside the new tabs, for example
        // index 4 with three tabs; with no tabs, the index is left as it is.
        if (tabItems.isNotEmpty()) {
            val currentIndex = selectedTabIndexData.value ?: 0
            if (currentIndex !in tabItems.indices) {
                selectedTabIndexData.setValueIfChanged(0)
            }
        }
    }

    /**
     * Binds fresh rankings with live quotes. It keeps each category's ranking order, drops symbols
     * that have no quote yet and saves the result per category.
     */
    private fun bindCategoriesWithInstruments(
        categories: List<RankingCategoryResponse>,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        // associateBy and associate keep the last entry for a repeated key, so a symbol ranked in
        // two categories takes the tags of the later category.
        val tradingItemBySymbol = instruments.associateBy { it.quote.instrument.symbol }
        val tagsBySymbol = categories
            .flatMap { it.instruments.take(7) }
            .associate { it.symbol to it.tags }

        val tabItems = categories.map { category ->
            RankingsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = localizationManager.getTextForKey(category.nameKey)
            )
        }
        tabsData.setValueIfChanged(tabItems)

        val newInstrumentsByCategory = mutableMapOf<String, List<InstrumentsCategoryListItem>>()
        categories.forEach { category ->
            val symbolsOrdered = category.instruments.take(7).map { it.symbol }
            val idToSymbol = categoryInstrumentMaps.getOrPut(category.category) { mutableMapOf() }
            val liveData = categoryLiveDataCache.getOrPut(category.category) {
                MutableLiveData(emptyList())
            }
            // Order follows the ranking; a symbol missing from the quote list, such as one the
            // subscription has not delivered yet, is skipped, so a category can show fewer than
            // seven items.
            val catInstruments = symbolsOrdered.mapNotNull { symbol ->
                val item = tradingItemBySymbol[symbol]
                val quote = item?.quote ?: return@mapNotNull null
                InstrumentsDTO(symbol, quote, tagsBySymbol[symbol] ?: emptyList())
            }
            updateInstrumentItems(
                app = app,
                uiConfigManager = uiConfigManager,
                transformations = transformations,
                analyticsManager = analyticsManager,
                type = type,
                instruments = catInstruments,
                existingItems = idToSymbol,
                onNavAction = onNavAction,
                items = liveData,
            )
            // Cache the latest instruments of this category
            if (catInstruments.isNotEmpty()) {
                // An empty list is never saved, so a category that briefly has no quotes keeps its
                // previously saved instruments for the next cached bind.
                InstrumentsDataStorage.saveInstruments(buildStorageKey(category.category), catInstruments)
            }
            newInstrumentsByCategory[category.category] = liveData.value ?: emptyList()
        }
        instrumentsByCategoryData.setValueIfChanged(newInstrumentsByCategory)

        if (tabItems.isNotEmpty()) {
            val currentIndex = selectedTabIndexData.value ?: 0
            if (currentIndex !in tabItems.indices) {
                selectedTabIndexData.setValueIfChanged(0)
            }
        }
    }

    /**
     * Key shared by the save in bindCategoriesWithInstruments and the read in bindCategories;
     * category "top" gives "home_rankings_top".
     */
    private fun buildStorageKey(category: String): String = "home_rankings_$category"

    override fun clear() {
        super.clear()
        // Restores the same values as the field initializers, so a later createHomeItem starts in
        // the loading state on the first tab.
        loadingData.setValueIfChanged(true)
        selectedTabIndexData.setValueIfChanged(0)
        tabsData.setValueIfChanged(emptyList())
        instrumentsByCategoryData.setValueIfChanged(emptyMap())
        // Dropping the per-category maps and LiveData means the next bind creates new ones instead
        // of reusing items from before the clear.
        categoryInstrumentMaps.clear()
        categoryLiveDataCache.clear()
        HomePagerUiStateCache.clear(HomePagerModuleKey.RANKINGS)
    }
}
