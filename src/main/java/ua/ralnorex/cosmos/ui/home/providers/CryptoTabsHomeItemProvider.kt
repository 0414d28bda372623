package ua.ralnorex.cosmos.ui.home.providers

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
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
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
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsCategoryResponse
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsDataStorage
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsHomeItem
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsPageData
import ua.ralnorex.cosmos.ui.home.items.CryptoTabsTabItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

/**
 * Supplies the crypto tabs home item. Categories cached on disk are shown first, then server
 * categories are fetched and their quotes subscribed. Language changes, account completion and
 * auth actions trigger a refetch.
 */
class CryptoTabsHomeItemProvider(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val categoryTabsDataStorage: CategoryTabsDataStorage,
    private val localizationManager: LocalizationManager
) : HomeFeedItemProvider {

    override val type: HomeFeedType = HomeFeedType.CRYPTO_TABS

    override var item: HomeItem? = null
    private var lastItemsHash: Int? = null

    override val items: MutableList<Job> = ArrayList()
    private val refreshChannel = Channel<Unit>()

    private val loading = CosmosLiveData(true)
    private val selectedIndex = CosmosLiveData(0)
    private val tabs = CosmosLiveData<List<CryptoTabsTabItem>>(emptyList())
    private val pages = CosmosLiveData<Map<String, CryptoTabsPageData>>(emptyMap())
    private val categoryCaches = mutableMapOf<String, MutableMap<String, InstrumentsDTO>>()
    private val categoryLiveData = mutableMapOf<String, MutableLiveData<List<HomeItem>>>()
    private var symbols = emptyList<String>()

    /**
     * True when any symbol of the current new category has not been marked seen. An empty symbol
     * list never shows the badge.
     */
    private fun isSymbolListStale(fetchAll: Boolean): Boolean {
        if (symbols.isEmpty()) return false
        val seen = categoryTabsDataStorage.getSeenNewSymbols(fetchAll)
        return symbols.any { it !in seen }
    }

    private fun storageKey(category: String): String = "home_crypto_tabs_$category"

    private fun buildCategoryPages(
        categories: List<CategoryTabsCategoryResponse>,
        onNavAction: (NavAction) -> Unit
    ) {
        // Quotes from all categories share one map keyed by symbol. A symbol cached in several
        // categories keeps the last one read.
        val cached = categories.flatMap { InstrumentsDataStorage.getCachedInstruments(storageKey(it.category)) }
        val cachedQuoteMap = cached.associateBy { it.symbol }
        // Cached pages never show the new dot; only server data can set it.
        publishTabs(categories, false)
        val tabsList = tabs.value.orEmpty()
        val newItems = categories.associate { category ->
            val symbols = category.instruments.take(15).map { it.symbol }
            val items = loadCategoryItems(category.category, symbols, cachedQuoteMap, onNavAction)
            category.category to CryptoTabsPageData.VerticalList(items)
        }
        publishPages(newItems)
        if (tabsList.isNotEmpty() && (selectedIndex.value ?: 0) !in tabsList.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    private fun buildPagesFromContext(
        context: CryptoTabsFetchContext,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        val quoteMap = instruments.associateBy { it.quote.instrument.symbol }
        // When a symbol appears in several categories, the tags of the last category win.
        val tagsBySymbol = context.categories
            .flatMap { it.instruments.take(15) }
            .associate { it.symbol to it.tags }
        symbols = context.categories.newCategorySymbols()
        publishTabs(context.categories, isSymbolListStale(false))
        val tabsList = tabs.value.orEmpty()
        val newItems = context.categories.associate { category ->
            val symbols = category.instruments.take(15).map { it.symbol }
            val items = loadCategoryItemsWithTags(category.category, symbols, quoteMap, tagsBySymbol, onNavAction)
            category.category to CryptoTabsPageData.VerticalList(items)
        }
        publishPages(newItems)
        if (tabsList.isNotEmpty() && (selectedIndex.value ?: 0) !in tabsList.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    private fun publishTabs(
        categories: List<CategoryTabsCategoryResponse>,
        showNewDotBadge: Boolean
    ) {
        val tabItems = categories.map { category ->
            val title = localizationManager.getTextForKey(category.nameKey).ifEmpty {
                category.nameKey.ifBlank { category.category }
            }
            CryptoTabsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = title,
                badgeState = resolveBadgeState(category.category, showNewDotBadge)
            )
        }
        tabs.setValueIfChanged(tabItems)
        if (tabItems.isNotEmpty() && (selectedIndex.value ?: 0) !in tabItems.indices) {
            selectedIndex.setValueIfChanged(0)
        }
    }

    private fun loadCategoryItems(
        categoryKey: String,
        symbols: List<String>,
        cachedQuoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ): List<HomeItem> {
        val dataMap = categoryCaches.getOrPut(categoryKey) { mutableMapOf() }
        val itemsLiveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        val cachedItems = symbols.mapNotNull { cachedQuoteMap[it] }
        updateInstrumentItems(
            app,
            uiConfigManager,
            transformations,
            analyticsManager,
            type,
            cachedItems,
            dataMap,
            onNavAction,
            itemsLiveData
        )
        // Reads the value just set by updateInstrumentItems, so this must run on Main.
        return itemsLiveData.value.orEmpty()
    }

    private fun loadCategoryItemsWithTags(
        categoryKey: String,
        symbols: List<String>,
        quoteMap: Map<String, TradingInstrumentItemTO>,
        tagsBySymbol: Map<String, List<String>>,
        onNavAction: (NavAction) -> Unit
    ): List<HomeItem> {
        val dataMap = categoryCaches.getOrPut(categoryKey) { mutableMapOf() }
        val itemsLiveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        val network = symbols.mapNotNull { symbol ->
            val to = quoteMap[symbol]
            val quote = to?.quote
            // Instruments without a quote are dropped from the page.
            if (to != null && quote != null) InstrumentsDTO(symbol, quote, tagsBySymbol[symbol].orEmpty()) else null
        }
        updateInstrumentItems(
            app,
            uiConfigManager,
            transformations,
            analyticsManager,
            type,
            network,
            dataMap,
            onNavAction,
            itemsLiveData
        )
        // Persist fresh quotes so the next start can show them before the server answers
        if (network.isNotEmpty()) {
            // Only non-empty results are stored, so an empty answer does not wipe the cached
            // quotes.
            InstrumentsDataStorage.saveInstruments(storageKey(categoryKey), network)
        }
        return itemsLiveData.value.orEmpty()
    }

    private fun clearNewTabBadge(category: String) {
        // Only tabs whose category starts with "new" carry the badge. With no symbols there is
        // nothing to mark.
        if (!category.startsWith("new", ignoreCase = true) || symbols.isEmpty()) return
        val currentTabs = tabs.value.orEmpty()
        val tab = currentTabs.firstOrNull {
            it.category.startsWith(category, ignoreCase = true)
        } ?: return
        if (tab.badgeState != TabBadgeState.DOT) return
        // Only the seen set is stored. The badge state is recomputed the next time tabs are
        // published.
        categoryTabsDataStorage.saveSeenNewSymbols(false, symbols)
    }

    // Pages are only republished when their content hash changes
    private fun publishPages(nextItems: Map<String, CryptoTabsPageData>) {
        val currentHash = computePagesHash(nextItems)
        // A null hash forces the first publish. After that, an unchanged hash skips the update.
        if (lastItemsHash != null && lastItemsHash == currentHash) {
            return
        }
        lastItemsHash = currentHash
        pages.setValueIfChanged(nextItems)
    }

    override fun clear() {
        super.clear()
        loading.setValueIfChanged(true)
        selectedIndex.setValueIfChanged(0)
        tabs.setValueIfChanged(emptyList())
        pages.setValueIfChanged(emptyMap())
        categoryCaches.clear()
        categoryLiveData.clear()
        // Resetting the hash makes the next build publish even if its content matches the old one.
        lastItemsHash = null
        symbols = emptyList()
        HomePagerUiStateCache.remove(HomePagerModuleKey.CRYPTO_TABS)
    }

    override fun createItem(
        scope: CoroutineScope,
        onNavAction: (NavAction) -> Unit,
        onError: () -> Unit
    ): HomeItem {
        logDebug(this, "CryptoTabsHomeItemProvider createHomeItem")
        scope.doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }.let { items.add(it) }

        scope.launch {
            cosmosAccountsDataManager.getCompletionFlowData().collect {
                refreshChannel.send(Unit)
            }
        }.let { items.add(it) }

        scope.launch {
            authManager.authActionWithResultFlow.collect {
                refreshChannel.send(Unit)
            }
        }.let { items.add(it) }

        scope.launch(Dispatchers.IO) {
            // Tabs with no instruments are dropped. When nothing remains, the loading state waits
            // for the server.
            val cached = categoryTabsDataStorage.getCachedCategories(fetchAll = false)
                .filter { it.instruments.isNotEmpty() }
            if (cached.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    buildCategoryPages(cached, onNavAction)
                    loading.setValueIfChanged(false)
                }
            }
        }.let { items.add(it) }

        scope.launch(Dispatchers.IO) {
            // onStart emits one Unit so the first fetch runs without waiting for an event.
            // flatMapLatest cancels a fetch that is still running when a newer refresh arrives.
            refreshChannel.receiveAsFlow()
                .onStart { emit(Unit) }
                .flatMapLatest {
                    flow fetch@{
                        val fetched = categoryTabsDataStorage.fetchCategoriesFromServer(fetchAll = false)
                        if (fetched == null) {
                            logDebug(this, "CryptoTabsHomeItemProvider server categories unavailable")
                            // A failed fetch emits nothing, so the tabs and pages already shown
                            // stay as they are.
                            return@fetch
                        }
                        val categories = fetched.filter { it.instruments.isNotEmpty() }
                        symbols = categories.newCategorySymbols()
                        // Tabs are published before any quote arrives, so the tab strip and its
                        // new badge update right away.
                        publishTabs(categories, isSymbolListStale(false))
                        val context = CryptoTabsFetchContext(categories)
                        emit(context)
                    }
                }
                .flatMapLatest merge@{ context ->
                    val orderedSymbols = context.categories
                        .flatMap { it.instruments.take(15) }
                        .map { it.symbol }
                        .distinct()
                    // With no symbols there is nothing to subscribe to. The context is still
                    // emitted with an empty list, so pages are rebuilt and loading is cleared.
                    if (orderedSymbols.isEmpty()) {
                        return@merge flowOf(context to emptyList())
                    }
                    // flatMapLatest cancels this flow when a newer context arrives, and awaitClose
                    // then cancels the subscription job, so only one subscription is live.
                    callbackFlow collectSymbols@{
                        val job = launch {
                            // debounce(500) only passes a quote list after 500 ms without a newer
                            // one, which limits rebuilds during bursts of updates.
                            instrumentsRepository.subscribeInstruments(
                                InstrumentsSubscriptionParams(
                                    TradingInstrumentsTypeEnum.CUSTOM,
                                    orderedSymbols,
                                    null,
                                    null,
                                    "_suffix_home_rankings_crypto_tabs"
                                )
                            )
                                .debounce(500)
                                .collect { symbolsList ->
                                    trySend(context to symbolsList)
                                }
                        }
                        awaitClose { job.cancel() }
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    logDebug(this, "CryptoTabsHomeItemProvider flow error=${e.message}")
                    // catch ends the flow, so after an error no further refresh events are handled
                    // by this job.
                    onError()
                }
                .collect { (context, instruments) ->
                    withContext(Dispatchers.Main) {
                        // Runs on Main because the LiveData values are set synchronously here.
                        buildPagesFromContext(context, instruments, onNavAction)
                        loading.setValueIfChanged(false)
                    }
                }
        }.let { items.add(it) }

        // The item holds the same LiveData instances, so later publishes reach the UI without
        // creating a new item.
        return CryptoTabsHomeItem(
            tabs = tabs,
            pages = pages,
            selectedIndex = selectedIndex,
            onTabSelected = { category -> clearNewTabBadge(category) },
            loading = loading
        )
    }
}
