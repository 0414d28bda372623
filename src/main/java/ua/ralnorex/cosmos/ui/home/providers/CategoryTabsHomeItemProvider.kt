package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.fenvetro.dxmarket.client.util.getMarketsCloneCategory
import com.fenvetro.dxmarket.client.util.isMarketsClone
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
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
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsHomeItem
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsPageData
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsTabItem
import ua.ralnorex.cosmos.ui.home.items.HomeItem
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDTO
import ua.ralnorex.cosmos.ui.home.storage.InstrumentsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.search.data.RecommendedParams
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.utils.logDebug

/**
 * Builds the category tabs home item. The favorites tab comes first and its page is driven by the
 * favorites observer. The category pages come from the refresh pipeline, with stored quotes used
 * as a fallback.
 */
class CategoryTabsHomeItemProvider(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val transformations: InstrumentTransformations,
    private val analyticsManager: BaseAnalyticsManager,
    private val languageChangeStreamOwner: LanguageChangeStreamOwner,
    private val cosmosAccountsDataManager: CosmosAccountsDataManager,
    private val authManager: AuthManager,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val favoritesDataManager: FavoritesDataManager,
    private val categoryTabsDataStorage: CategoryTabsDataStorage,
    private val localizationManager: LocalizationManager,
    private val searchRepository: SearchRepository
) : HomeFeedItemProvider {

    override val type: HomeFeedType = HomeFeedType.CATEGORY_TABS
    override var item: HomeItem? = null
    override val jobs: MutableList<Job> = mutableListOf()

    private val isLoading = CosmosLiveData(true)
    private val contentReady = CosmosLiveData(false)
    private val selectedTabIndex = CosmosLiveData(0)
    private val selectedSymbols = CosmosLiveData<Set<String>>(emptySet())
    private val tabItems = CosmosLiveData<List<CategoryTabsTabItem>>(emptyList())
    private val pagesByTab = CosmosLiveData<Map<String, CategoryTabsPageData>>(emptyMap())
    private val transitionPending = CosmosLiveData(false)
    /**
     * Rendezvous channel: send suspends until the collector below receives. Because the collector
     * uses flatMapLatest, a new trigger cancels a fetch still in flight.
     */
    private val refreshChannel = Channel<Unit>()
    private val categoryCache = LinkedHashMap<String, MutableMap<String, Any>>()
    private val categoryLiveData = LinkedHashMap<String, MutableLiveData<List<InstrumentsCategoryListItem>>>()
    /**
     * Holds the hash of the last published pages map, not a count. Null means the next
     * publishPages call always publishes.
     */
    private var lastItemCount: Int? = null
    /**
     * Symbols the user just added whose save has not yet shown up in the favorites data. While
     * set, hasNoFavorites() is false and resolveSymbols can show them, so the recommended grid
     * does not come back during the save.
     */
    private var pendingSymbols: List<String> = emptyList()
    private var initialLoad: Boolean = true
    private var trackedSymbols: List<String> = emptyList()

    /**
     * Resets every field to its initial value and nulls lastItemCount, so the next createHomeItem
     * starts as on first load.
     */
    override fun clear() {
        super.clear()
        isLoading.setValueIfChanged(true)
        contentReady.setValueIfChanged(false)
        selectedTabIndex.setValueIfChanged(0)
        selectedSymbols.setValueIfChanged(emptySet())
        tabItems.setValueIfChanged(emptyList())
        pagesByTab.setValueIfChanged(emptyMap())
        transitionPending.setValueIfChanged(false)
        categoryCache.clear()
        categoryLiveData.clear()
        lastItemCount = null
        pendingSymbols = emptyList()
        initialLoad = true
        trackedSymbols = emptyList()
        HomePagerUiStateCache.remove(HomePagerModuleKey.CATEGORY_TABS)
    }

    override fun createHomeItem(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit): HomeItem {
        logDebug("CategoryTabsHomeItemProvider createHomeItem")
        // Language changes, account data completion and auth actions each request a full refresh
        // through refreshChannel.
        scope.doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }.also { jobs.add(it) }

        scope.launch {
            cosmosAccountsDataManager.getCompletionFlowData().collect {
                refreshChannel.send(Unit)
            }
        }.also { jobs.add(it) }

        scope.launch {
            authManager.authActionWithResultFlow.collect {
                refreshChannel.send(Unit)
            }
        }.also { jobs.add(it) }
        startFavoritesTabObserver(scope, onNavAction)

        // Renders stored category pages before any network result arrives. Categories without
        // instruments are dropped, and an empty cache binds nothing, so existing content stays.
        scope.launch(Dispatchers.IO) {
            val cachedCategoryPages = categoryTabsDataStorage.getCachedCategories(fetchAll = true)
                .filter { it.instruments.isNotEmpty() }
            if (cachedCategoryPages.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    bindCategoryPages(cachedCategoryPages, onNavAction)
                }
            }
        }.also { jobs.add(it) }

        scope.launch(Dispatchers.IO) {
            logDebug("CategoryTabsHomeItemProvider trigger collector start")
            refreshChannel.receiveAsFlow()
                .onEach {
                    logDebug("CategoryTabsHomeItemProvider refreshTrigger received")
                }
                .flatMapLatest {
                    flow {
                        // Fetch all categories when there are no favorites or some tracked new
                        // symbols are still unseen. On the first run trackedSymbols is empty, so
                        // only the favorites check counts.
                        val fetchAll = hasNoFavorites() || hasUnfetchedSymbols(fetchAll = true)
                        val categories = categoryTabsDataStorage.getCachedCategories(fetchAll)
                        emit(CategoryTabsFetchContext(fetchAll = fetchAll, categories = categories))
                    }
                }
                .flatMapLatest { fetchContext ->
                    flow {
                        // Only the first 7 instruments of each category are requested. The binding
                        // code also uses take(7), so both must change together.
                        val symbols = fetchContext.categories
                            .flatMap { it.instruments.take(7) }
                            .map { it.symbol }
                        val instruments = if (symbols.isEmpty()) {
                            emptyList()
                        } else {
                            instrumentsRepository.getInstrumentsList(symbols)
                        }
                        emit(fetchContext to instruments)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch {
                    onError()
                }
                .collect { (context, instruments) ->
                    if (context.categories.isEmpty()) {
                        logDebug("CategoryTabs loadCategories stub empty response")
                        selectedTabIndex.setValueIfChanged(0)
                        selectedSymbols.setValueIfChanged(emptySet())
                        tabItems.setValueIfChanged(emptyList())
                        pagesByTab.setValueIfChanged(emptyMap())
                        contentReady.setValueIfChanged(false)
                        lastItemCount = null
                        return@collect
                    }

                    // If the instrument fetch returned nothing, pages are rendered from the quotes
                    // stored per category instead.
                    if (instruments.isNotEmpty()) {
                        bindFetchedCategories(
                            context = context,
                            instruments = instruments,
                            onNavAction = onNavAction
                        )
                    } else {
                        bindCategoryPages(
                            categories = context.categories,
                            onNavAction = onNavAction
                        )
                    }
                    // The loader is turned off once, on the first non-empty result. Later
                    // refreshes update content without showing it again.
                    if (initialLoad) {
                        initialLoad = false
                        isLoading.setValueIfChanged(false)
                    }
                }
        }.also { jobs.add(it) }
        return CategoryTabsHomeItem(
            tabItems = tabItems,
            pagesByTab = pagesByTab,
            selectedTabIndex = selectedTabIndex,
            contentReady = contentReady,
            selectedSymbols = selectedSymbols,
            transitionPending = transitionPending,
            onAddToFavorites = {
                val symbols = selectedSymbols.value.orEmpty().toList()
                if (symbols.isNotEmpty()) {
                    val t0 = SystemClock.elapsedRealtime()
                    logDebug(
                        "CategoryTabs addToFavorites click symbols=${symbols.size} selected=${selectedSymbols.value.orEmpty().size} favorites=${favoritesDataManager.getFavoriteSymbols().size}"
                    )
                    // Optimistic switch: mark the transition, record pendingSymbols, and empty the
                    // favorites page before the save runs. The favorites observer then rebuilds
                    // the page from the new symbols.
                    transitionPending.setValueIfChanged(true)
                    logDebug("CategoryTabs addToFavorites transitionPending=true elapsed=${SystemClock.elapsedRealtime() - t0}ms")
                    pendingSymbols = symbols
                    putFavoritesPage(CategoryTabsPageData.VerticalList(emptyList()))
                    selectedSymbols.setValueIfChanged(emptySet())
                    scope.launch(Dispatchers.IO) {
                        symbols.forEach { symbol ->
                            favoritesDataManager.addFavorite(symbol)
                        }
                        logDebug(
                            "CategoryTabs addToFavorites saved elapsed=${SystemClock.elapsedRealtime() - t0}ms favorites=${favoritesDataManager.getFavoriteSymbols().size}"
                        )
                    }
                }
            },
            onTabShown = { category ->
                clearNewBadge(category)
            },
            isLoading = isLoading
        )
    }

    private fun bindFetchedCategories(
        context: CategoryTabsFetchContext,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        val bindStartedAt = SystemClock.elapsedRealtime()
        // With duplicate symbols, associateBy keeps the last instrument and associate keeps the
        // last tag list.
        val instrumentsBySymbol = instruments.associateBy { it.quote.instrument.symbol }
        val visibleTags = context.categories
            .flatMap { category -> category.instruments.take(7) }
            .associate { it.symbol to it.tags }
        // Updated before publishTabs so the dot badge and clearNewBadge use this fetch's
        // new-category symbols.
        trackedSymbols = getNewCategorySymbols(context.categories)
        publishTabs(categories = context.categories, showNewDotBadge = hasUnfetchedSymbols(fetchAll = true))

        // This read happens after publishTabs above, so it holds the tab list just published, not
        // the list from before this bind.
        val previousItems = tabItems.value.orEmpty()
        val previousPagesByTab = pagesByTab.value.orEmpty()
        val nextPagesByTab = mutableMapOf<String, CategoryTabsPageData>()

        // The favorites tab is handled by its dedicated flow; keep its current page.
        previousPagesByTab["favorites"]?.let {
            nextPagesByTab["favorites"] = it
        }
        logDebug(
            "CategoryTabs bindCategories categoryPages=${context.categories.size} favoriteHandledByDedicatedFlow=true"
        )
        context.categories.forEach { category ->
                val symbols = category.instruments.take(7).map { it.symbol }
                val items = loadCategoryItemsWithTags(
                    category.category,
                    symbols,
                    instrumentsBySymbol,
                    visibleTags,
                    onNavAction
                )
                // Only symbols that came back with a quote are stored. An empty result stores
                // nothing, so the earlier stored list for the category stays.
                symbols
                    .mapNotNull { symbol ->
                        val quote = instrumentsBySymbol[symbol]?.quote ?: return@mapNotNull null
                        InstrumentsDTO(
                            symbol = symbol,
                            quote = quote,
                            tags = visibleTags[symbol].orEmpty()
                        )
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { categoryInstruments ->
                        InstrumentsDataStorage.saveInstruments(
                            key = categoryStorageKey(category.category),
                            instruments = categoryInstruments
                        )
                    }
                nextPagesByTab[category.category] = CategoryTabsPageData.VerticalList(items)
            }

        publishPages(nextPagesByTab)
        logDebug(
            "CategoryTabs bindCategories done nextItems=${nextPagesByTab.size} elapsed=${SystemClock.elapsedRealtime() - bindStartedAt}ms"
        )

        if (previousItems.isNotEmpty() && (selectedTabIndex.value ?: 0) !in previousItems.indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    private fun bindCategoryPages(
        categories: List<CategoryTabsCategoryResponse>,
        onNavAction: (NavAction) -> Unit,
    ) {
        val cachedInstruments = categories
            .flatMap { category -> InstrumentsDataStorage.getCachedInstruments(categoryStorageKey(category.category)) }
            .associateBy { it.symbol }

        publishTabs(categories = categories, showNewDotBadge = false)

        // Insertion order keeps favorites first, then categories in response order.
        val nextPagesByTab = linkedMapOf<String, CategoryTabsPageData>()
        pagesByTab.value.orEmpty()["favorites"]?.let {
            nextPagesByTab["favorites"] = it
        }
        categories.forEach { category ->
            nextPagesByTab[category.category] = CategoryTabsPageData.VerticalList(
                items = renderCategoryItems(
                    categoryKey = category.category,
                    symbols = category.instruments.take(7).map { it.symbol },
                    cachedQuoteMap = cachedInstruments,
                    onNavAction = onNavAction
                )
            )
        }
        publishPages(nextPagesByTab)
        if (tabItems.value.orEmpty().isEmpty() || (selectedTabIndex.value ?: 0) !in tabItems.value.orEmpty().indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    private fun bindFavoritesFromCache(
        symbols: List<String>,
        onNavAction: (NavAction) -> Unit
    ): Boolean {
        val cachedQuotes = InstrumentsDataStorage.getCachedInstruments(categoryStorageKey("favorites"))
        val cachedQuoteMap = cachedQuotes.associateBy { it.symbol }
        val bindCachedItems = renderCategoryItems(
            categoryKey = "favorites",
            symbols = symbols,
            cachedQuoteMap = cachedQuoteMap,
            onNavAction = onNavAction
        )
        // When no requested symbol has a stored quote, state is left as is and the network result
        // fills the page later.
        if (bindCachedItems.isEmpty()) {
            return false
        }
        transitionPending.setValueIfChanged(false)
        selectedSymbols.setValueIfChanged(emptySet())
        putFavoritesPage(CategoryTabsPageData.VerticalList(bindCachedItems))
        logDebug("CategoryTabs favorites tab cache rows=${bindCachedItems.size}")
        return true
    }

    private fun bindFavoritesFromCacheIfPossible(symbols: List<String>) {
        // Reuses rows already on the favorites page, matched by itemId against the requested
        // symbols and kept in request order. If the page is the recommended grid, the cast fails
        // and the list ends up empty.
        val items = (pagesByTab.value.orEmpty()["favorites"] as? CategoryTabsPageData.VerticalList)
            ?.items
            .orEmpty()
            .associateBy { it.itemId }
        val cachedItems = symbols.mapNotNull { symbol -> items[symbol] }
        contentReady.setValueIfChanged(true)
        transitionPending.setValueIfChanged(false)
        selectedSymbols.setValueIfChanged(emptySet())
        putFavoritesPage(CategoryTabsPageData.VerticalList(cachedItems))
    }

    private fun bindRecommendedFromStorage(onNavAction: (NavAction) -> Unit) {
        val recommendedSymbols = InstrumentsDataStorage.getCachedInstruments("home_recommended_tag")
            .take(6)
        val quoteMap = recommendedSymbols.associateBy { it.symbol }
        bindRecommended(
            symbols = recommendedSymbols.map { it.symbol },
            quoteMap = quoteMap,
            onNavAction = onNavAction
        )
    }

    private fun bindRecommendedInstruments(
        symbols: List<String>,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        val instrumentsBySymbol = instruments.map {
            InstrumentsDTO(it.quote.instrument.symbol, it.quote)
        }.associateBy { it.symbol }
        if (instrumentsBySymbol.isNotEmpty()) {
            InstrumentsDataStorage.saveInstruments(
                key = "home_recommended_tag",
                instruments = instrumentsBySymbol.values.take(6)
            )
        }

        bindRecommended(
            symbols = symbols,
            quoteMap = instrumentsBySymbol,
            onNavAction = onNavAction
        )
    }

    private fun bindRecommended(
        symbols: List<String>,
        quoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        // Does nothing once favorites exist, including pending ones, so a late recommendations
        // result cannot replace the favorites list.
        if (!hasNoFavorites()) {
            return
        }

        val selected = selectedSymbols.value.orEmpty()
        val tiles = symbols.mapNotNull { symbol ->
            val instrument = quoteMap[symbol] ?: return@mapNotNull null
            val quote = instrument.quote ?: return@mapNotNull null
            createInstrumentItem(
                quote = quote,
                uiConfigManager = uiConfigManager,
                transformations = transformations,
                analyticsManager = analyticsManager,
                onNavAction = onNavAction,
                providerType = type,
                isForTabletSearch = false,
                onSelectionChanged = { isSelected -> onSymbolSelectionChanged(symbol, isSelected) }
            )
        }

        // Keep an existing selection only for symbols that are still shown.
        val nextSelected = tiles.map { it.symbol }.toSet().let { fetched ->
            if (selected.isEmpty()) fetched else selected.intersect(fetched)
        }
        if (nextSelected != selected) {
            selectedSymbols.setValueIfChanged(nextSelected)
        }
        // contentReady stays false while the selectable recommended grid is shown. It is true only
        // for a favorites list.
        contentReady.setValueIfChanged(false)
        transitionPending.setValueIfChanged(false)
        putFavoritesPage(
            CategoryTabsPageData.SelectableGrid(
                items = tiles.map { it.copyWithSelected(nextSelected.contains(it.symbol)) }
            )
        )
        logDebug("CategoryTabs recommended tab render items=${tiles.size}")
    }

    private fun bindFavorites(
        symbols: List<String>,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        val quoteMap = instruments.associateBy { it.quote.instrument.symbol }
        val items = loadCategoryItemsWithTags(
            categoryKey = "favorites",
            symbols = symbols,
            quoteMap = quoteMap,
            tagsBySymbol = emptyMap(),
            onNavAction = onNavAction
        )
        // If both the rows and the response are empty, keep the rows already shown for these
        // symbols rather than blanking the page.
        if (items.isEmpty() && instruments.isEmpty()) {
            bindFavoritesFromCacheIfPossible(symbols)
            return
        }
        contentReady.setValueIfChanged(true)
        transitionPending.setValueIfChanged(false)
        selectedSymbols.setValueIfChanged(emptySet())
        putFavoritesPage(CategoryTabsPageData.VerticalList(items))
        logDebug("CategoryTabs favorites tab render rows=${items.size}")
    }

    private fun renderCategoryItems(
        categoryKey: String,
        symbols: List<String>,
        cachedQuoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        // renderCategoryItems and loadCategoryItemsWithTags share the same cache and LiveData per
        // category key, so rendering from stored and from fetched quotes works on the same item
        // set.
        val cache = categoryCache.getOrPut(categoryKey) { mutableMapOf() }
        val liveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        updateInstrumentItems(
            context = app,
            uiConfigManager = uiConfigManager,
            transformations = transformations,
            analyticsManager = analyticsManager,
            providerType = type,
            instruments = symbols.mapNotNull { cachedQuoteMap[it] },
            cache = cache,
            onNavAction = onNavAction,
            categoryLiveData = liveData
        )
        return liveData.value.orEmpty()
    }

    private fun loadCategoryItemsWithTags(
        categoryKey: String,
        symbols: List<String>,
        quoteMap: Map<String, TradingInstrumentItemTO>,
        tagsBySymbol: Map<String, List<String>>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        val cache = categoryCache.getOrPut(categoryKey) { mutableMapOf() }
        val liveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        val instruments = symbols.mapNotNull { symbol ->
            val quote = quoteMap[symbol]?.quote ?: return@mapNotNull null
            InstrumentsDTO(symbol, quote, tagsBySymbol[symbol].orEmpty())
        }

        updateInstrumentItems(
            context = app,
            uiConfigManager = uiConfigManager,
            transformations = transformations,
            analyticsManager = analyticsManager,
            providerType = type,
            instruments = instruments,
            cache = cache,
            onNavAction = onNavAction,
            categoryLiveData = liveData
        )
        if (instruments.isNotEmpty()) {
            InstrumentsDataStorage.saveInstruments(
                key = categoryStorageKey(categoryKey),
                instruments = instruments
            )
        }
        return liveData.value.orEmpty()
    }

    /**
     * Example: the favorites category is stored under "home_category_tabs_all_favorites".
     */
    private fun categoryStorageKey(category: String): String {
        return "home_category_tabs_all_$category"
    }

    private fun publishTabs(categories: List<CategoryTabsCategoryResponse>, showNewDotBadge: Boolean) {
        // Favorites is always tab 0, so mappedTabs is never empty and category tabs start at index
        // 1.
        val favoriteTab = CategoryTabsTabItem(
            category = "favorites",
            nameKey = "favorites",
            name = localizationManager.getText(R.string.u9),
            imagePath = "category_favourites",
            badgeState = TabBadgeState.NONE
        )
        val mappedItems = categories.map { category ->
            CategoryTabsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                name = localizationManager.getTextForKey(category.nameKey),
                imagePath = category.path,
                badgeState = resolveBadgeState(category.category, showNewDotBadge)
            )
        }
        val mappedTabs = listOf(favoriteTab) + mappedItems
        tabItems.setValueIfChanged(mappedTabs)
        if (mappedTabs.isNotEmpty() && (selectedTabIndex.value ?: 0) !in mappedTabs.indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    private fun onSymbolSelectionChanged(symbol: String, isSelected: Boolean) {
        val current = selectedSymbols.value.orEmpty().toMutableSet()
        if (isSelected) {
            current.add(symbol)
        } else {
            current.remove(symbol)
        }
        selectedSymbols.setValueIfChanged(current)
    }

    private fun clearNewBadge(category: String) {
        // Only the "new" category, matched case-insensitively, and only while its tab shows the
        // dot. Its tracked symbols are then saved as seen with the same fetchAll flag that
        // hasUnfetchedSymbols reads.
        if (!category.equals("new", ignoreCase = true)) return
        val symbols = trackedSymbols
        if (symbols.isEmpty()) return
        val currentItems = tabItems.value.orEmpty()
        val newItem = currentItems.firstOrNull { it.category.equals(category, ignoreCase = true) } ?: return
        if (newItem.badgeState != TabBadgeState.DOT) return
        categoryTabsDataStorage.saveSeenNewSymbols(fetchAll = true, symbols = symbols)
    }

    private fun hasNoFavorites(): Boolean =
        favoritesDataManager.getFavoriteSymbols().isEmpty() && pendingSymbols.isEmpty()

    /**
     * Real favorites win and drop the pending list. With no favorites yet, pending symbols stand
     * in. Either list is capped at 7, so 9 favorites resolve to the first 7.
     */
    private fun resolveSymbols(symbols: List<String>): List<String> {
        if (symbols.isNotEmpty()) {
            pendingSymbols = emptyList()
            return symbols.take(7)
        }
        if (pendingSymbols.isNotEmpty()) {
            return pendingSymbols.take(7)
        }
        return emptyList()
    }

    private suspend fun fetchRecommendedSymbols(): List<String> {
        val params = RecommendedParams(
            if (isMarketsClone(app)) getMarketsCloneCategory() else "",
            this
        )
        return searchRepository.getRecommendedCategories(params)?.symbols.orEmpty()
    }

    private fun putFavoritesPage(page: CategoryTabsPageData) {
        val updated = pagesByTab.value.orEmpty().toMutableMap()
        updated["favorites"] = page
        publishPages(updated)
    }

    /**
     * Skips publishing when the new map hashes the same as the last one published. clear() and the
     * empty-categories path null lastItemCount so the next map always goes out.
     */
    private fun publishPages(nextItems: Map<String, CategoryTabsPageData>) {
        val nextHash = hashPagesMap(nextItems)
        if (lastItemCount == null || lastItemCount != nextHash) {
            lastItemCount = nextHash
            pagesByTab.setValueIfChanged(nextItems)
        }
    }

    /**
     * False when nothing is tracked. Otherwise true if any tracked symbol is missing from the
     * stored seen set.
     */
    private fun hasUnfetchedSymbols(fetchAll: Boolean): Boolean {
        if (trackedSymbols.isEmpty()) return false
        val storedSymbols = categoryTabsDataStorage.getSeenNewSymbols(fetchAll).toSet()
        return trackedSymbols.any { !storedSymbols.contains(it) }
    }

    private fun startFavoritesTabObserver(scope: CoroutineScope, onNavAction: (NavAction) -> Unit) {
        scope.launch(Dispatchers.IO) {
            favoritesDataManager.favoriteSymbolsLiveData
                .asFlow()
                .onEach { favoriteSymbols ->
                    logDebug("CategoryTabs favorites livedata symbols=${favoriteSymbols.size}")
                }
                .map { favoriteSymbols -> resolveSymbols(favoriteSymbols.toList()) }
                .distinctUntilChanged()
                .collectLatest { symbols ->
                    if (symbols.isEmpty()) {
                        // Shows stored recommendations first, then fetches fresh ones, capped at 6
                        // both times.
                        contentReady.setValueIfChanged(false)
                        bindRecommendedFromStorage(onNavAction)
                        val recommendedSymbols = fetchRecommendedSymbols().take(6)
                        // hasNoFavorites() is checked again after the suspending fetch, because
                        // favorites may have been added while it ran.
                        if (recommendedSymbols.isEmpty() || !hasNoFavorites()) {
                            return@collectLatest
                        }
                        bindRecommendedInstruments(
                            symbols = recommendedSymbols,
                            instruments = instrumentsRepository.getInstrumentsList(recommendedSymbols),
                            onNavAction = onNavAction
                        )
                        return@collectLatest
                    }
                    // Shows rows from stored quotes right away, then replaces them with the
                    // network result.
                    bindFavoritesFromCache(symbols, onNavAction)
                    val response = instrumentsRepository.getInstrumentsList(symbols)
                    bindFavorites(
                        symbols = symbols,
                        instruments = response,
                        onNavAction = onNavAction
                    )
                }
        }.also { jobs.add(it) }
    }

}
