/*
 * Builds and renders a home-feed widget of category tabs. A leading favorites tab is followed by
 * one tab per category, and each page is a short instrument list; when the user has no favorites,
 * the first page is a selectable recommended grid instead. The provider turns refresh triggers
 * into stored-category and quote fetches on IO, then publishes tabs, pages, selection and flags as
 * LiveData on the main thread; a separate favorites observer owns the first page. The adapter
 * delegate observes that LiveData, batches updates into one posted render, keeps TabLayout and
 * ViewPager2 selection mirrored, and sizes the pager to the measured current page.
 */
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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.fenvetro.dxmarket.api.QuoteTO
import com.fullstory.FS
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.HomeCategoryTabsCustomTabBinding
import com.ralmetro.android.databinding.HomeCategoryTabsItemBinding
import com.ralmetro.android.databinding.HomeCategoryTabsListItemBinding
import com.ralmetro.android.databinding.HomeCategoryTabsPageBinding
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBinding
import kotlinx.coroutines.flow.combine
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickEvent
import ua.ralnorex.cosmos.analytics.events.HomeWidgetClickType
import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsInstrumentItem
import ua.ralnorex.cosmos.ui.instrument.details.details.type.InstrumentPriceDto
import ua.ralnorex.cosmos.ui.instrument.details.transformer.percentTransformation
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.ralnorex.cosmos.ui.instruments.getPriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.isAskTradable
import ua.ralnorex.cosmos.ui.instruments.isBidTradable
import ua.ralnorex.cosmos.ui.utils.InstrumentUtils
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadImage

/**
 * Holds the state for one category-tabs home item. createHomeItem hands out the same LiveData
 * instances every time, and clear resets them in place, so a view that observed them once keeps
 * seeing later values.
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
    /**
     * Every coroutine launched by createHomeItem and startFavoritesTabObserver is appended here,
     * so the holder of this HomeFeedItemProvider can reach all of them.
     */
    override val jobs: MutableList<Job> = mutableListOf()

    /**
     * Starts true and is set false at most once per load, by the first refresh result that has
     * categories.
     */
    private val isLoading = CosmosLiveData(true)
    /**
     * Exposed to the view as hasFavorites. It is true only after a favorites page of rows has been
     * bound, and false while the first page shows recommendations or nothing.
     */
    private val contentReady = CosmosLiveData(false)
    /**
     * Index into tabItems. Position 0 is always the favorites tab, because publishTabs puts it
     * first.
     */
    private val selectedTabIndex = CosmosLiveData(0)
    /**
     * Symbols checked in the recommended grid. It is copied on every change and emptied once the
     * symbols are submitted or a favorites list is bound.
     */
    private val selectedSymbols = CosmosLiveData<Set<String>>(emptySet())
    private val tabItems = CosmosLiveData<List<CategoryTabsTabItem>>(emptyList())
    /**
     * Pages keyed by category string, with the first tab's page under "favorites". Insertion order
     * matters because pagesByKeySignature folds entries in iteration order.
     */
    private val pagesByTab = CosmosLiveData<Map<String, CategoryTabsPageData>>(emptyMap())
    /**
     * True from an add-to-favorites click until a favorites page (cached, reused or fetched) or
     * the recommended grid is bound again. While it is set, the view shows an empty list for the
     * first tab.
     */
    private val transitionPending = CosmosLiveData(false)
    /**
     * A default Channel is a rendezvous channel, so each send in createHomeItem suspends until the
     * refresh collector takes the value.
     */
    private val refreshChannel = Channel<Unit>()
    /**
     * Per category key, the map passed as existingItems to updateInstrumentItems. It survives
     * refreshes and is only emptied by clear.
     */
    private val categoryCache = LinkedHashMap<String, MutableMap<String, MutableInstrumentListItem>>()
    /**
     * Per category key, the LiveData that updateInstrumentItems writes rows into.
     * renderCategoryItems and loadCategoryItemsWithTags return its value right after that call.
     */
    private val categoryLiveData = LinkedHashMap<String, MutableLiveData<List<InstrumentsCategoryListItem>>>()
    /**
     * Signature of the last pages map published by publishPages. Null means the next call
     * publishes whatever it gets.
     */
    private var lastItemCount: Int? = null
    /**
     * Symbols just submitted from the recommended grid. hasNoFavorites and resolveSymbols treat
     * them as favorites until the stored favorites list is non-empty.
     */
    private var pendingSymbols: List<String> = emptyList()
    private var initialLoad: Boolean = true
    /**
     * Symbols returned by newCategorySymbols for the last fetched categories. The "new" tab badge
     * compares them with the symbols stored as seen.
     */
    private var trackedSymbols: List<String> = emptyList()

    /**
     * Puts every field back to its initial value and drops the shared pager UI snapshot, so the
     * next createHomeItem behaves like a first load, spinner included.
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
        HomePagerUiStateCache.clear(HomePagerModuleKey.CATEGORY_TABS)
    }

    /**
     * Starts four coroutines and returns an item bound to the shared LiveData. Stored pages are
     * bound as soon as they are read, without waiting for any trigger. The network path runs only
     * when language change, account completion or an auth result sends into refreshChannel.
     */
    override fun createHomeItem(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit): HomeItem {
        logDebug("CategoryTabsHomeItemProvider createHomeItem")
        // All three trigger sources feed one channel. Because the collector uses flatMapLatest, a
        // trigger arriving mid-fetch cancels the fetch in progress and starts a new one.
        scope.doOnLanguageChange(languageChangeStreamOwner) {
            refreshChannel.send(Unit)
        }.also { jobs.add(it) }

        scope.launch {
            cosmosAccountsDataManager.completionFlowData.collect {
                refreshChannel.send(Unit)
            }
        }.also { jobs.add(it) }

        scope.launch {
            authManager.authActionWithResultFlow.collect {
                refreshChannel.send(Unit)
            }
        }.also { jobs.add(it) }
        // The favorites page is driven by its own observer. Category refreshes only carry over
        // whatever page already sits under "favorites".
        startFavoritesTabObserver(scope, onNavAction)

        // Paints tabs from stored categories before any trigger arrives. Categories without stored
        // instruments are dropped, and if none remain nothing is bound, so the spinner stays on.
        scope.launch(Dispatchers.IO) {
            val cachedCategoryPages = categoryTabsDataStorage.getCachedCategories(fetchAll = true)
                .filter { it.instruments.isNotEmpty() }
            if (cachedCategoryPages.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    bindCategoryPages(cachedCategoryPages, onNavAction)
                }
            }
        }.also { jobs.add(it) }

        // The fetch runs on IO (flowOn below); the pages, whose items are LiveData, are bound on the main thread.
        scope.launch(Dispatchers.Main) {
            logDebug("CategoryTabsHomeItemProvider trigger collector start")
            refreshChannel.receiveAsFlow()
                .onEach {
                    logDebug("CategoryTabsHomeItemProvider refreshTrigger received")
                }
                .flatMapLatest {
                    flow {
                        // fetchAll is true when there are no favorites (pending submissions count
                        // as favorites) or when a tracked symbol is still unseen. On the first
                        // trigger trackedSymbols is empty, so with two favorites saved fetchAll is
                        // false.
                        val fetchAll = hasNoFavorites() || hasUnfetchedSymbols(fetchAll = true)
                        val categories = categoryTabsDataStorage.getCachedCategories(fetchAll)
                        emit(CategoryTabsFetchContext(fetchAll = fetchAll, categories = categories))
                    }
                }
                .flatMapLatest { fetchContext ->
                    flow {
                        // Only the first seven instruments of each category are requested. Three
                        // categories of ten give twenty-one symbols in one call, and a symbol
                        // listed in two categories is requested twice.
                        val symbols = fetchContext.categories
                            .flatMap { it.instruments.take(7) }
                            .map { it.symbol }
                        // With no symbols there is no network call. The empty list then sends the
                        // collector down the path that binds pages from stored quotes.
                        val instruments = if (symbols.isEmpty()) {
                            emptyList()
                        } else {
                            instrumentsRepository.getInstrumentsList(symbols)
                        }
                        emit(fetchContext to instruments)
                    }
                }
                .flowOn(Dispatchers.IO)
                .retryWhen { _, _ ->
                    onError()
                    // Every upstream error calls onError and resubscribes to the channel flow at
                    // once. The trigger that failed is not replayed, so the next fetch waits for
                    // the next send.
                    true
                }
                .collect { (context, instruments) ->
                    if (context.categories.isEmpty()) {
                        // No categories at all: tabs, pages and selection are emptied, and
                        // lastItemCount is nulled so the next non-empty map publishes whatever its
                        // signature.
                        logDebug("CategoryTabs loadCategories stub empty response")
                        selectedTabIndex.setValueIfChanged(0)
                        selectedSymbols.setValueIfChanged(emptySet())
                        tabItems.setValueIfChanged(emptyList())
                        pagesByTab.setValueIfChanged(emptyMap())
                        contentReady.setValueIfChanged(false)
                        lastItemCount = null
                        // Returning here skips the initialLoad block below, so isLoading stays
                        // true until a response with categories arrives.
                        return@collect
                    }

                    // With network quotes, pages are rebuilt and their quotes stored. With none,
                    // pages are rendered only from quotes stored under each category's key by
                    // earlier fetches.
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
                    if (initialLoad) {
                        initialLoad = false
                        isLoading.setValueIfChanged(false)
                    }
                }
        }.also { jobs.add(it) }
        // The item shares the provider's LiveData: hasFavorites is contentReady, tabItems is
        // pagesByTab and showLoadingLiveData is isLoading.
        return CategoryTabsHomeItem(
            tabs = tabItems,
            tabItems = pagesByTab,
            selectedTabIndex = selectedTabIndex,
            hasFavorites = contentReady,
            selectedSymbols = selectedSymbols,
            favoritesTransitionPending = transitionPending,
            onAddToFavoritesClicked = {
                val symbols = selectedSymbols.value.orEmpty().toList()
                if (symbols.isNotEmpty()) {
                    val t0 = SystemClock.elapsedRealtime()
                    logDebug(
                        "CategoryTabs addToFavorites click symbols=${symbols.size} selected=${selectedSymbols.value.orEmpty().size} favorites=${favoritesDataManager.getFavoriteSymbols().orEmpty().size}"
                    )
                    // Set before the favorites page is emptied. When the view next renders it sees
                    // the transition flag and shows an empty list, rather than a briefly emptied
                    // grid.
                    transitionPending.setValueIfChanged(true)
                    logDebug("CategoryTabs addToFavorites transitionPending=true elapsed=${SystemClock.elapsedRealtime() - t0}ms")
                    // Makes hasNoFavorites false at once, so a recommended result still in flight
                    // is dropped by bindRecommended. It also lets resolveSymbols return these
                    // symbols while the stored favorites are still empty.
                    pendingSymbols = symbols
                    // Replaces the recommended grid with an empty list. Rows are bound later only
                    // by the favorites observer, never by this click handler.
                    putFavoritesPage(CategoryTabsPageData.VerticalList(emptyList()))
                    selectedSymbols.setValueIfChanged(emptySet())
                    // The launch only stores the symbols. selectedSymbols has already been emptied
                    // above, so a second click finds nothing to submit.
                    scope.launch(Dispatchers.IO) {
                        favoritesDataManager.insertFavorites(symbols)
                        logDebug(
                            "CategoryTabs addToFavorites saved elapsed=${SystemClock.elapsedRealtime() - t0}ms favorites=${favoritesDataManager.getFavoriteSymbols().orEmpty().size}"
                        )
                    }
                }
            },
            onTabBadgeSeen = { tab ->
                clearNewBadge(tab.category)
            },
            showLoadingLiveData = isLoading
        )
    }

    /**
     * Rebuilds every category page from freshly fetched quotes, keeps the current favorites page,
     * republishes tabs with badges, and stores each category's quotes so bindCategoryPages can
     * render them later without the network.
     */
    private fun bindFetchedCategories(
        context: CategoryTabsFetchContext,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        val bindStartedAt = SystemClock.elapsedRealtime()
        // associateBy keeps the last instrument for a repeated symbol. visibleTags below likewise
        // keeps the tags of the last category that lists a symbol.
        val instrumentsBySymbol = instruments.associateBy { it.quote.instrument.symbol }
        val visibleTags = context.categories
            .flatMap { category -> category.instruments.take(7) }
            .associate { it.symbol to it.tags }
        // Replaced before publishTabs, so the badge decision compares the freshly fetched
        // new-category symbols with those stored as seen.
        trackedSymbols = context.categories.newCategorySymbols()
        publishTabs(categories = context.categories, showNewDotBadge = hasUnfetchedSymbols(fetchAll = true))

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
                // Stores the quoted symbols with their tags under this category's key. A category
                // where no symbol got a quote keeps its earlier stored list.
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
                            spKey = categoryStorageKey(category.category),
                            instruments = categoryInstruments
                        )
                    }
                // Keyed by category.category, while the view looks pages up by tab.nameKey, so a
                // page is found only where the two strings match.
                nextPagesByTab[category.category] = CategoryTabsPageData.VerticalList(items)
            }

        publishPages(nextPagesByTab)
        logDebug(
            "CategoryTabs bindCategories done nextItems=${nextPagesByTab.size} elapsed=${SystemClock.elapsedRealtime() - bindStartedAt}ms"
        )

        // Resets selection to the first tab when the stored index is outside the tab list read
        // above. An empty list leaves the index as it is.
        if (previousItems.isNotEmpty() && (selectedTabIndex.value ?: 0) !in previousItems.indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    /**
     * Binds tabs and pages from stored quotes only, used on start and when a fetch returns no
     * quotes. Badges are never shown on this path, because trackedSymbols was not refreshed.
     */
    private fun bindCategoryPages(
        categories: List<CategoryTabsCategoryResponse>,
        onNavAction: (NavAction) -> Unit,
    ) {
        // Merges every category's stored quotes by symbol. A symbol stored under two categories
        // takes the quote from the category that comes later in the list.
        val cachedInstruments = categories
            .flatMap { category -> InstrumentsDataStorage.getCachedInstruments(categoryStorageKey(category.category)) }
            .associateBy { it.symbol }

        publishTabs(categories = categories, showNewDotBadge = false)

        // A LinkedHashMap keeps favorites first and then the categories in response order, which
        // keeps pagesByKeySignature stable between runs with the same data.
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
        // Falls back to the first tab when there are no tabs or the index is beyond the current
        // list. With five tabs, index six becomes zero.
        if (tabItems.value.orEmpty().isEmpty() || (selectedTabIndex.value ?: 0) !in tabItems.value.orEmpty().indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    /**
     * Shows favorites rows at once from quotes stored under the favorites key, which bindFavorites
     * writes through loadCategoryItemsWithTags. The return value tells whether any row was bound.
     */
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
        // No stored quote for any of the symbols: state is left alone, so the previous favorites
        // page stays until the network result arrives.
        if (bindCachedItems.isEmpty()) {
            return false
        }
        transitionPending.setValueIfChanged(false)
        selectedSymbols.setValueIfChanged(emptySet())
        putFavoritesPage(CategoryTabsPageData.VerticalList(bindCachedItems))
        logDebug("CategoryTabs favorites tab cache rows=${bindCachedItems.size}")
        return true
    }

    /**
     * Fallback used when the favorites fetch returned nothing. It keeps rows already on the
     * favorites page whose itemId equals one of the symbols, in the order of the symbols.
     */
    private fun bindFavoritesFromCacheIfPossible(symbols: List<String>) {
        val items = (pagesByTab.value.orEmpty()["favorites"] as? CategoryTabsPageData.VerticalList)
            ?.items
            .orEmpty()
            .associateBy { it.itemId }
        // Example: the page holds A, B and C and symbols are [C, D], so the result is [C]. If the
        // page is a SelectableGrid, the cast gives null and an empty list is published.
        val cachedItems = symbols.mapNotNull { symbol -> items[symbol] }
        contentReady.setValueIfChanged(true)
        transitionPending.setValueIfChanged(false)
        selectedSymbols.setValueIfChanged(emptySet())
        putFavoritesPage(CategoryTabsPageData.VerticalList(cachedItems))
    }

    /**
     * Shows up to six recommended quotes stored by an earlier bindRecommendedInstruments, in their
     * stored order, before the network answers.
     */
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

    /**
     * Stores up to six fetched quotes for the next start, then renders them in the order of the
     * requested symbols, not the order of the response.
     */
    private fun bindRecommendedInstruments(
        symbols: List<String>,
        instruments: List<TradingInstrumentItemTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        // associateBy keeps each symbol at its first position, so take(6) on the values follows
        // response order.
        val instrumentsBySymbol = instruments.map {
            InstrumentsDTO(it.quote.instrument.symbol, it.quote)
        }.associateBy { it.symbol }
        if (instrumentsBySymbol.isNotEmpty()) {
            InstrumentsDataStorage.saveInstruments(
                spKey = "home_recommended_tag",
                instruments = instrumentsBySymbol.values.take(6)
            )
        }

        bindRecommended(
            symbols = symbols,
            quoteMap = instrumentsBySymbol,
            onNavAction = onNavAction
        )
    }

    /**
     * Renders the recommended grid into the favorites slot, and only while no favorites exist or
     * are pending. A result arriving after a submission is dropped here.
     */
    private fun bindRecommended(
        symbols: List<String>,
        quoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ) {
        if (!hasNoFavorites()) {
            return
        }

        val selected = selectedSymbols.value.orEmpty()
        // Symbols without a stored or fetched quote are skipped. Tiles are built unselected, and
        // selection is applied by the copy further down.
        val tiles = symbols.mapNotNull { symbol ->
            val instrument = quoteMap[symbol] ?: return@mapNotNull null
            val quote = instrument.quote ?: return@mapNotNull null
            quote.toCategoryTabsInstrumentItem(
                uiConfigManager = uiConfigManager,
                transformations = transformations,
                analyticsManager = analyticsManager,
                onNavAction = onNavAction,
                widgetType = type,
                isSelected = false,
                onCheckedChanged = { isSelected -> onSymbolSelectionChanged(symbol, isSelected) }
            )
        }

        // Keep an existing selection only for symbols that are still shown.
        val nextSelected = tiles.map { it.symbol }.toSet().let { fetched ->
            if (selected.isEmpty()) fetched else selected.intersect(fetched)
        }
        // An empty selection preselects every shown tile, otherwise the selection is narrowed to
        // shown symbols. Selected {A, B} with tiles A and C gives {A}; an empty selection with the
        // same tiles gives {A, C}.
        if (nextSelected != selected) {
            selectedSymbols.setValueIfChanged(nextSelected)
        }
        // Marks the first page as not holding favorites and ends any pending transition before the
        // grid is published.
        contentReady.setValueIfChanged(false)
        transitionPending.setValueIfChanged(false)
        putFavoritesPage(
            CategoryTabsPageData.SelectableGrid(
                items = tiles.map { it.copyWithSelected(nextSelected.contains(it.symbol)) }
            )
        )
        logDebug("CategoryTabs recommended tab render items=${tiles.size}")
    }

    /**
     * Binds fetched favorite quotes as rows and stores them under the favorites key for
     * bindFavoritesFromCache. If the response is empty it falls back to the rows already shown; if
     * quotes came back for none of the symbols, an empty list is published.
     */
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
        // Both empty means the fetch gave nothing usable. The fallback still sets contentReady and
        // ends the transition, so the page does not stay blank-pending.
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

    /**
     * Renders rows for the symbols in order from a stored quote map, skipping symbols with no
     * stored quote. The result is whatever the category's LiveData holds once
     * updateInstrumentItems returns.
     */
    private fun renderCategoryItems(
        categoryKey: String,
        symbols: List<String>,
        cachedQuoteMap: Map<String, InstrumentsDTO>,
        onNavAction: (NavAction) -> Unit
    ): List<InstrumentsCategoryListItem> {
        // The existing-items map and the LiveData are created once per key and reused across calls
        // for that category.
        val cache = categoryCache.getOrPut(categoryKey) { mutableMapOf() }
        val liveData = categoryLiveData.getOrPut(categoryKey) { MutableLiveData(emptyList()) }
        updateInstrumentItems(
            app = app,
            uiConfigManager = uiConfigManager,
            transformations = transformations,
            analyticsManager = analyticsManager,
            type = type,
            instruments = symbols.mapNotNull { cachedQuoteMap[it] },
            existingItems = cache,
            onNavAction = onNavAction,
            items = liveData
        )
        return liveData.value.orEmpty()
    }

    /**
     * Same as renderCategoryItems but takes network quotes and attaches tags. The quotes it used
     * are stored under the category key whenever at least one symbol had a quote.
     */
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
            app = app,
            uiConfigManager = uiConfigManager,
            transformations = transformations,
            analyticsManager = analyticsManager,
            type = type,
            instruments = instruments,
            existingItems = cache,
            onNavAction = onNavAction,
            items = liveData
        )
        if (instruments.isNotEmpty()) {
            InstrumentsDataStorage.saveInstruments(
                spKey = categoryStorageKey(categoryKey),
                instruments = instruments
            )
        }
        return liveData.value.orEmpty()
    }

    /**
     * The favorites key becomes "home_category_tabs_all_favorites". Recommended quotes use their
     * own fixed key instead.
     */
    private fun categoryStorageKey(category: String): String {
        return "home_category_tabs_all_$category"
    }

    /**
     * Publishes the tab list, with favorites fixed at position 0 with no badge and then one tab
     * per category. Each category tab's badge comes from resolveBadgeState, given whether any
     * tracked symbol is unseen.
     */
    private fun publishTabs(categories: List<CategoryTabsCategoryResponse>, showNewDotBadge: Boolean) {
        val favoriteTab = CategoryTabsTabItem(
            category = "favorites",
            nameKey = "favorites",
            title = localizationManager.getText(R.string.u9),
            path = "category_favourites",
            badgeState = TabBadgeState.NONE
        )
        val mappedItems = categories.map { category ->
            CategoryTabsTabItem(
                category = category.category,
                nameKey = category.nameKey,
                title = localizationManager.getTextForKey(category.nameKey),
                path = category.path,
                badgeState = resolveBadgeState(category.category, showNewDotBadge)
            )
        }
        val mappedTabs = listOf(favoriteTab) + mappedItems
        tabItems.setValueIfChanged(mappedTabs)
        // The list always has at least the favorites tab, so an index beyond it resets to zero.
        // Four categories give five tabs, and index seven becomes zero.
        if (mappedTabs.isNotEmpty() && (selectedTabIndex.value ?: 0) !in mappedTabs.indices) {
            selectedTabIndex.setValueIfChanged(0)
        }
    }

    /**
     * Edits a copy, so selectedSymbols always receives a new set instance and the old value is
     * never mutated.
     */
    private fun onSymbolSelectionChanged(symbol: String, isSelected: Boolean) {
        val current = selectedSymbols.value.orEmpty().toMutableSet()
        if (isSelected) {
            current.add(symbol)
        } else {
            current.remove(symbol)
        }
        selectedSymbols.setValueIfChanged(current)
    }

    /**
     * Acts only for the "new" category (in any case) whose tab currently shows a dot, and only
     * when there are tracked symbols. It stores them as seen and does not republish tabs; the next
     * fetched bind recomputes the badge.
     */
    private fun clearNewBadge(category: String) {
        if (!category.equals("new", ignoreCase = true)) return
        val symbols = trackedSymbols
        if (symbols.isEmpty()) return
        val currentItems = tabItems.value.orEmpty()
        val newItem = currentItems.firstOrNull { it.category.equals(category, ignoreCase = true) } ?: return
        if (newItem.badgeState != TabBadgeState.DOT) return
        categoryTabsDataStorage.saveSeenNewSymbols(fetchAll = true, values = symbols)
    }

    /**
     * Submitted but not yet stored symbols count as favorites, so recommendations stay hidden
     * right after a submission.
     */
    private fun hasNoFavorites(): Boolean =
        favoritesDataManager.getFavoriteSymbols().orEmpty().isEmpty() && pendingSymbols.isEmpty()

    /**
     * Chooses which favorites to show, capped at seven. Stored [C] gives [C] and empties
     * pendingSymbols; stored empty with pending [A, B] gives [A, B]; both empty gives an empty
     * list.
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

    /**
     * The category argument is empty unless isMarketsClone is true. A null response yields an
     * empty list.
     */
    private suspend fun fetchRecommendedSymbols(): List<String> {
        val params = RecommendedParams(
            if (isMarketsClone(app)) getMarketsCloneCategory() else "",
            this
        )
        return searchRepository.getRecommendedCategories(params)?.symbols.orEmpty()
    }

    /**
     * Copies the current pages and replaces only the favorites entry. It keeps its position if
     * present, and becomes the last entry otherwise.
     */
    private fun putFavoritesPage(page: CategoryTabsPageData) {
        val updated = pagesByTab.value.orEmpty().toMutableMap()
        updated["favorites"] = page
        publishPages(updated)
    }

    /**
     * Drops a map whose signature equals the last published one. Two maps with the same keys,
     * order, item ids and grid selections count as equal even if other row fields differ.
     */
    private fun publishPages(nextItems: Map<String, CategoryTabsPageData>) {
        val nextHash = nextItems.pagesByKeySignature()
        if (lastItemCount == null || lastItemCount != nextHash) {
            lastItemCount = nextHash
            pagesByTab.setValueIfChanged(nextItems)
        }
    }

    /**
     * True when at least one tracked symbol is missing from the stored seen set. Tracked [A, B]
     * with seen [A] gives true, and no tracked symbols gives false.
     */
    private fun hasUnfetchedSymbols(fetchAll: Boolean): Boolean {
        if (trackedSymbols.isEmpty()) return false
        val storedSymbols = categoryTabsDataStorage.getSeenNewSymbols(fetchAll).toSet()
        return trackedSymbols.any { !storedSymbols.contains(it) }
    }

    /**
     * Feeds the favorites page from the stored favorites LiveData. Each resolved list is shown
     * from the store first and then from the network. collectLatest cancels an unfinished bind
     * when favorites change, and distinctUntilChanged skips repeats of the same resolved list.
     */
    private fun startFavoritesTabObserver(scope: CoroutineScope, onNavAction: (NavAction) -> Unit) {
        scope.launch(Dispatchers.IO) {
            favoritesDataManager.getFavoriteSymbolsLiveData()
                .asFlow()
                .onEach { favoriteSymbols ->
                    logDebug("CategoryTabs favorites livedata symbols=${favoriteSymbols.size}")
                }
                .map { favoriteSymbols -> resolveSymbols(favoriteSymbols.toList()) }
                .distinctUntilChanged()
                .collectLatest { symbols ->
                    if (symbols.isEmpty()) {
                        contentReady.setValueIfChanged(false)
                        // Stored recommendations show at once, and the network list replaces them
                        // only if favorites have not appeared in the meantime.
                        withContext(Dispatchers.Main) { bindRecommendedFromStorage(onNavAction) }
                        val recommendedSymbols = fetchRecommendedSymbols().take(6)
                        // Nothing recommended, or a submission made while fetching, ends this
                        // emission without touching the page again.
                        if (recommendedSymbols.isEmpty() || !hasNoFavorites()) {
                            return@collectLatest
                        }
                        val instruments = instrumentsRepository.getInstrumentsList(recommendedSymbols)
                        withContext(Dispatchers.Main) {
                            bindRecommendedInstruments(
                                symbols = recommendedSymbols,
                                instruments = instruments,
                                onNavAction = onNavAction
                            )
                        }
                        return@collectLatest
                    }
                    // Shows rows from stored quotes right away, then replaces them with the
                    // network result. The rows' LiveData are set on the main thread.
                    withContext(Dispatchers.Main) { bindFavoritesFromCache(symbols, onNavAction) }
                    // The network fetch runs on IO, and a cancellation from a newer favorites list
                    // stops it before it binds.
                    val response = instrumentsRepository.getInstrumentsList(symbols)
                    withContext(Dispatchers.Main) {
                        bindFavorites(
                            symbols = symbols,
                            instruments = response,
                            onNavAction = onNavAction
                        )
                    }
                }
        }.also { jobs.add(it) }
    }

}

/**
 * The block runs once per view holder, so every local below belongs to one bound widget and
 * survives rebinds of that holder.
 */
fun categoryTabsDelegate(
    lifecycleOwner: LifecycleOwner,
    handle: (Any) -> Unit,
    localizationManager: LocalizationManager,
    navAssistant: NavAssistant,
): AdapterDelegate<List<HomeItem>> = adapterDelegateViewBinding<CategoryTabsHomeItem, HomeItem, HomeCategoryTabsItemBinding>(
    viewBinding = { layoutInflater, root -> HomeCategoryTabsItemBinding.inflate(layoutInflater, root, false) },
) {
    val pagerModuleKey = HomePagerModuleKey.CATEGORY_TABS
    // Measured page heights by pager position. It is emptied when the page count changes, and a
    // page loses its entry when its content changes.
    val pageHeightByIndex = mutableMapOf<Int, Int>()
    // Positions with a measure already posted. schedulePageMeasure adds to it and
    // measureAndApplyPageHeight removes from it, so each position has at most one measure waiting.
    val pendingMeasurePages = mutableSetOf<Int>()
    // True between requestRenderItems posting a render and that render starting.
    var renderQueued = false
    // Observers are registered on the first bind only. They stay attached to the LiveData objects
    // of the item bound then, and read item again inside each callback.
    var tabsObserverInitialized = false
    // A selection chosen by the user or restored from the cache. It takes precedence over
    // item.selectedTabIndex until a render with pages consumes it.
    var pendingSelectedTabIndex: Int? = null
    // Hash of tab nameKeys and titles from the last rebuild of the TabLayout.
    var lastTabsRenderKey: Int? = null
    // Key of the last render that reached submitItems. An identical key makes renderItems return
    // early.
    var lastRenderedState: Int? = null
    // While true, both selection listeners only restyle and skip writing the position back to the
    // item, the cache or the other widget.
    var isProgrammaticTabSelection = false
    // nameKeys whose dot badge was hidden after being seen in this holder. Keys no longer among
    // the tabs are dropped when tabs are rebuilt.
    val dismissedDotBadgeTabKeys = mutableSetOf<String>()

    // Created per holder with a no-op click that bind replaces. Tabs are read from item lazily, so
    // pages see the item bound at the time they ask.
    val categoryTabsPagesAdapter =
        categoryTabsPagesAdapter(
            lifecycleOwner,
            handle,
            navAssistant,
            {},
            localizationManager.getText(R.string.pA),
            localizationManager.getText(R.string.rA),
            { item.tabs.value.orEmpty() },
            { position ->
                // Only the visible page is re-measured when its content changes
                if (binding.viewPager.currentItem == position) {
                    binding.viewPager.schedulePageMeasure(
                        position,
                        pageHeightByIndex,
                        pagerModuleKey,
                        pendingMeasurePages,
                    )
                }
            },
        )

    // Rebuilds the TabLayout only when names or titles change, or when the tab count differs.
    // Otherwise it just refreshes badges. Example: the same tabs with one badge turned to DOT take
    // the early return.
    fun updateTabs(tabs: List<CategoryTabsTabItem>, fallbackGoldTabBadgeText: String) {
        var tabsKey = 1
        for (tab in tabs) {
            // Folds each tab's nameKey and title hash into one running hash in tab order.
            // Reordering the same tabs gives a different key.
            tabsKey = (tabsKey * 31 + tab.nameKey.hashCode()) * 31 + tab.title.hashCode()
        }
        if (lastTabsRenderKey == tabsKey && binding.tabLayout.tabCount == tabs.size) {
            binding.tabLayout.updateTabBadges(tabs, dismissedDotBadgeTabKeys, fallbackGoldTabBadgeText)
            return
        }
        lastTabsRenderKey = tabsKey
        tabs.map { tab -> tab.nameKey }
            .toSet()
            .let { currentTabKeys ->
                dismissedDotBadgeTabKeys.retainAll(currentTabKeys)
            }
        logDebug("CategoryTabs updateTabs size=${tabs.size} titles=${tabs.joinToString { it.title }}")

        val selectedIndex = pendingSelectedTabIndex ?: item.selectedTabIndex.value ?: 0
        // Clamped to the tab range. Five tabs with index nine give four, and no tabs give zero.
        val safeSelectedIndex = selectedIndex.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
        val wasProgrammaticTabSelection = isProgrammaticTabSelection
        // removeAllTabs and addTab fire selection callbacks. The flag keeps them from writing
        // positions back, and its previous value is restored at the end because bind calls this
        // with the flag already set.
        isProgrammaticTabSelection = true
        binding.tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, tab ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setCustomView(
                    createTabView(
                        binding.root,
                        tab.title,
                        index == safeSelectedIndex,
                        index == 0,
                        tab.badgeState,
                        fallbackGoldTabBadgeText,
                    ),
                ),
            )
        }
        binding.tabLayout.updateTabBadges(tabs, dismissedDotBadgeTabKeys, fallbackGoldTabBadgeText)
        // Selects the intended tab only when the rebuild left another one selected, then scrolls
        // it into view for right-to-left layouts.
        if (safeSelectedIndex in 0 until binding.tabLayout.tabCount &&
            binding.tabLayout.selectedTabPosition != safeSelectedIndex
        ) {
            binding.tabLayout.getTabAt(safeSelectedIndex)?.select()
            binding.tabLayout.scheduleTabScroll(safeSelectedIndex)
        }
        isProgrammaticTabSelection = wasProgrammaticTabSelection
    }

    // Derives one page per tab, skips work when nothing relevant changed, submits the pages,
    // clears stale heights, then syncs the pager position and height to the clamped selection.
    fun renderItems() {
        val techStartedAt = SystemClock.elapsedRealtime()
        val tabs = item.tabs.value.orEmpty()
        val safeSelectedIndex = pendingSelectedTabIndex ?: item.selectedTabIndex.value ?: 0
        val hasFavorites = item.hasFavorites.value ?: false
        val favoritesTransitionPending = item.favoritesTransitionPending.value == true
        val oldPageCount = categoryTabsPagesAdapter.items.size
        val selectedSymbols = item.selectedSymbols.value.orEmpty()
        val pageItems =
            tabs.map { tab ->
                var pageData: CategoryTabsPageData =
                    if (tab.nameKey == "favorites" && favoritesTransitionPending) {
                        CategoryTabsPageData.VerticalList(emptyList())
                    } else {
                        item.tabItems.value.orEmpty()[tab.nameKey]
                            ?: if (tab.nameKey == "favorites" && !hasFavorites) {
                                CategoryTabsPageData.SelectableGrid(emptyList())
                            } else {
                                CategoryTabsPageData.VerticalList(emptyList())
                            }
                    }
                // Overlays the current selectedSymbols on the grid, so checkbox state comes from
                // the provider even if the stored tiles are older.
                if (tab.nameKey == "favorites" && pageData is CategoryTabsPageData.SelectableGrid) {
                    pageData = CategoryTabsPageData.SelectableGrid(
                        pageData.items.map { stateItem ->
                            stateItem.copyWithSelected(stateItem.symbol in selectedSymbols)
                        },
                    )
                }
                pageData
            }
        // While the transition shows an empty first page, that page keeps its cached height and
        // the pager is not resized to it.
        val preserveCurrentFavoritesPage =
            pageItems.firstOrNull() is CategoryTabsPageData.VerticalList &&
                (pageItems.first() as CategoryTabsPageData.VerticalList).items.isEmpty() &&
                favoritesTransitionPending

        // Computed only for the log lines below.
        val firstPageType =
            when (pageItems.firstOrNull()) {
                is CategoryTabsPageData.SelectableGrid -> "SelectableGrid"
                is CategoryTabsPageData.VerticalList -> "VerticalList"
                null -> "Empty"
            }

        // Same tab, flags and page signature give the same key. For index 0, no favorites and a
        // pending transition, the key is 31 plus the page signature.
        val renderStateKey =
            (
                (
                    safeSelectedIndex * 31 + (if (hasFavorites) 1 else 0)
                ) * 31 + (if (favoritesTransitionPending) 1 else 0)
            ) * 31 + pageItems.pagesSignature()

        // A repeated key also leaves pendingSelectedTabIndex set, because it is only cleared
        // further down.
        if (lastRenderedState == renderStateKey) {
            logDebug(
                "CategoryTabs renderItems skip same key selected=$safeSelectedIndex tabs=${tabs.size} " +
                    "transitionPending=$favoritesTransitionPending",
            )
            return
        }
        lastRenderedState = renderStateKey

        logDebug(
            "CategoryTabs renderItems selected=$safeSelectedIndex tabs=${tabs.size} " +
                "firstPageType=$firstPageType hasFavorites=$hasFavorites selectedSymbols=${item.selectedSymbols.value.orEmpty().size} " +
                "transitionPending=$favoritesTransitionPending",
        )
        logDebug(
            "momo CategoryTabs renderItems selected=$safeSelectedIndex tabs=${tabs.size} pages=${pageItems.size} " +
                "firstPageType=$firstPageType transitionPending=$favoritesTransitionPending",
        )

        // submitItems returns the positions it notified. A change in page count makes positions
        // meaningless, so every stored height is dropped.
        val changedPositions = categoryTabsPagesAdapter.submitItems(pageItems)
        if (oldPageCount != pageItems.size) {
            pageHeightByIndex.clear()
        }
        changedPositions.forEach { changedPosition ->
            if (preserveCurrentFavoritesPage && changedPosition == 0) {
                // Keeps the cached height of the emptied favorites page during the transition, so
                // the pager holds its size.
                return@forEach
            }
            // A changed page must be measured again, so its height is removed both here and from
            // the shared cache.
            pageHeightByIndex.remove(changedPosition)
            HomePagerUiStateCache.removePageHeight(pagerModuleKey, changedPosition)
        }
        // With several pages, one neighbour on each side is kept laid out, so a swipe does not
        // show an unmeasured page.
        binding.viewPager.offscreenPageLimit = if (pageItems.size > 1) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        logDebug("momo CategoryTabs offscreenPageLimit=${binding.viewPager.offscreenPageLimit} pages=${pageItems.size}")
        if (categoryTabsPagesAdapter.itemCount == 0) {
            logDebug("CategoryTabs renderItems empty adapter elapsed=${SystemClock.elapsedRealtime() - techStartedAt}ms")
            return
        }
        // Clamps the selection to the pages and writes a corrected index back to the item.
        val targetIndex = safeSelectedIndex.coerceIn(0, (pageItems.size - 1).coerceAtLeast(0))
        if (safeSelectedIndex != targetIndex) {
            item.selectedTabIndex.value = targetIndex
        }
        // The pending index has been applied, and later renders follow item.selectedTabIndex
        // again.
        pendingSelectedTabIndex = null
        HomePagerUiStateCache.putSelectedTabIndex(pagerModuleKey, targetIndex)
        // Jumps without animation, so a restored or clamped position does not show a scroll.
        if (targetIndex in 0 until categoryTabsPagesAdapter.itemCount &&
            binding.viewPager.currentItem != targetIndex
        ) {
            logDebug("momo CategoryTabs setCurrentItem from=${binding.viewPager.currentItem} to=$targetIndex")
            binding.viewPager.setCurrentItem(targetIndex, false)
        }
        // Applies the known height of the target page, or posts a measure when none is stored.
        if (targetIndex in 0 until categoryTabsPagesAdapter.itemCount && !(preserveCurrentFavoritesPage && targetIndex == 0)) {
            binding.viewPager.syncPagerHeight(targetIndex, pageHeightByIndex, pagerModuleKey, pendingMeasurePages)
        }
        logDebug("CategoryTabs renderItems done selected=$targetIndex pages=${pageItems.size} elapsed=${SystemClock.elapsedRealtime() - techStartedAt}ms")
    }

    // Coalesces several LiveData updates into one render on the next frame
    fun requestRenderItems(fallbackGoldTabBadgeText: String) {
        if (renderQueued) return
        renderQueued = true
        // Changes delivered during the same main-thread pass all find renderQueued set and return.
        // The posted block then renders the latest values once.
        binding.root.post {
            // Cleared before rendering, so a LiveData change caused by this render queues another
            // pass instead of being lost.
            renderQueued = false
            logDebug(
                "CategoryTabs requestRenderItems tabs=${item.tabs.value.orEmpty().size} " +
                    "pages=${item.tabItems.value.orEmpty().size} selected=${item.selectedTabIndex.value}",
            )
            updateTabs(item.tabs.value.orEmpty(), fallbackGoldTabBadgeText)
            renderItems()
        }
    }

    // Restores selection and heights from the shared cache, refreshes listeners, then syncs tabs
    // and pages under the programmatic flag so nothing is written back while restoring.
    bind {
        val cachedSnapshot = HomePagerUiStateCache.getSnapshot(pagerModuleKey)
        if (cachedSnapshot != null) {
            // Sets both the pending index and the item, so the restored tab wins over any index
            // the provider set before this bind.
            cachedSnapshot.selectedTabIndex?.let { cachedSelectedTabIndex ->
                pendingSelectedTabIndex = cachedSelectedTabIndex
                item.selectedTabIndex.value = cachedSelectedTabIndex
            }
            // Applies the cached pager height before any page is measured, so the view appears at
            // its previous size.
            if (cachedSnapshot.pagerHeight > 0) {
                binding.viewPager.updateLayoutParams {
                    height = cachedSnapshot.pagerHeight
                }
            }
            // Cached page heights are copied only into an empty map, so heights measured by this
            // holder are never overwritten.
            if (pageHeightByIndex.isEmpty() && cachedSnapshot.pageHeightByIndex.isNotEmpty()) {
                pageHeightByIndex.putAll(cachedSnapshot.pageHeightByIndex)
            }
        }

        logDebug(
            "momo CategoryTabs bind tabs=${item.tabs.value.orEmpty().size} pages=${item.tabItems.value.orEmpty().size} " +
                "selected=${item.selectedTabIndex.value}",
        )

        binding.lifecycleOwner = lifecycleOwner
        // Set on every bind. The page holders call through the adapter's property, so they always
        // invoke the current item's handler.
        categoryTabsPagesAdapter.onAddToFavoritesClicked = item.onAddToFavoritesClicked
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = categoryTabsPagesAdapter
        }

        val fallbackGoldTabBadgeText = localizationManager.getText(R.string.U90)

        // Each observer requests a render rather than rendering directly, so several LiveData
        // changes in one pass produce a single render.
        if (!tabsObserverInitialized) {
            item.tabs.observe(lifecycleOwner) { tabs ->
                logDebug("CategoryTabs observe tabs size=${tabs.size}")
                logDebug("momo CategoryTabs observe tabs size=${tabs.size}")
                requestRenderItems(fallbackGoldTabBadgeText)
            }
            item.tabItems.observe(lifecycleOwner) {
                val favoritesPageState = item.tabItems.value.orEmpty()["favorites"]
                requestRenderItems(fallbackGoldTabBadgeText)
            }
            // Only logs. A checkbox change does not request a render, and selectedSymbols is
            // overlaid on the grid the next time another observed value triggers one.
            item.selectedSymbols.observe(lifecycleOwner) {
                logDebug("CategoryTabs observe selectedSymbols size=${item.selectedSymbols.value.orEmpty().size}")
            }
            item.hasFavorites.observe(lifecycleOwner) {
                logDebug("CategoryTabs observe hasFavorites=${item.hasFavorites.value}")
                requestRenderItems(fallbackGoldTabBadgeText)
            }
            item.favoritesTransitionPending.observe(lifecycleOwner) {
                logDebug("CategoryTabs observe favoritesTransitionPending=${item.favoritesTransitionPending.value}")
                requestRenderItems(fallbackGoldTabBadgeText)
            }
            tabsObserverInitialized = true
        }

        // Listeners are cleared first, so rebinding the holder does not stack another listener on
        // the same TabLayout.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Styles and local badge dismissal apply to every selection. Only user selections
                // update the item, the cache and the pager.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    binding.tabLayout.applyTabSelectionStyles(position)
                    dismissDotBadge(dismissedDotBadgeTabKeys, position)
                    if (isProgrammaticTabSelection) return
                    pendingSelectedTabIndex = position
                    item.selectedTabIndex.value = position
                    HomePagerUiStateCache.putSelectedTabIndex(pagerModuleKey, position)
                    if (binding.viewPager.currentItem != position) {
                        binding.viewPager.setCurrentItem(position, true)
                    }
                    binding.tabLayout.scheduleTabScroll(position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            },
        )

        (binding.viewPager.getTag(R.id.VM) as? ViewPager2.OnPageChangeCallback)?.let { callback ->
            binding.viewPager.unregisterOnPageChangeCallback(callback)
        }

        // The callback is stored in the pager's tag below, so the next bind can unregister the one
        // registered now instead of adding a second.
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Height sync and badge dismissal run for every page change. Only swipes by the user,
            // not programmatic moves, push the position to the item and the tab strip.
            override fun onPageSelected(position: Int) {
                dismissDotBadge(dismissedDotBadgeTabKeys, position)
                binding.viewPager.syncPagerHeight(position, pageHeightByIndex, pagerModuleKey, pendingMeasurePages)
                if (isProgrammaticTabSelection) return
                pendingSelectedTabIndex = position
                item.selectedTabIndex.value = position
                HomePagerUiStateCache.putSelectedTabIndex(pagerModuleKey, position)
                if (binding.tabLayout.selectedTabPosition != position) {
                    // Selecting the tab here would re-enter onTabSelected. The flag makes that
                    // call only restyle, without moving the pager again.
                    isProgrammaticTabSelection = true
                    binding.tabLayout.getTabAt(position)?.select()
                    isProgrammaticTabSelection = false
                }
                binding.tabLayout.applyTabSelectionStyles(position)
                binding.tabLayout.scheduleTabScroll(position)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.setTag(R.id.VM, onPageChangeCallback)

        // Read before updateTabs and renderItems, which may clamp or replace the item's index.
        val currentSelectedIndex = item.selectedTabIndex.value ?: 0

        // The whole initial sync runs with the flag set, so neither listener treats the restored
        // selection as a user choice.
        isProgrammaticTabSelection = true
        updateTabs(item.tabs.value.orEmpty(), fallbackGoldTabBadgeText)
        renderItems()
        if (currentSelectedIndex in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(currentSelectedIndex)?.select()
            binding.tabLayout.scheduleTabScroll(currentSelectedIndex)
        }
        binding.tabLayout.applyTabSelectionStyles(currentSelectedIndex)
        isProgrammaticTabSelection = false

        // Runs at the next layout, or at once if the pager is already laid out. The current page
        // is sized when the pager has no positive height or that page has no stored height.
        binding.viewPager.doOnLayout {
            logDebug("momo CategoryTabs doOnLayout current=${binding.viewPager.currentItem}")
            val currentItem = binding.viewPager.currentItem
            if (
                binding.viewPager.layoutParams.height <= 0 ||
                !pageHeightByIndex.containsKey(currentItem)
            ) {
                binding.viewPager.syncPagerHeight(currentItem, pageHeightByIndex, pagerModuleKey, pendingMeasurePages)
            }
        }
    }
}

/**
 * Pages adapter for the pager. Each position binds one CategoryTabsPageData through
 * CategoryTabsPageViewHolder, and submitItems reports which positions changed so their heights can
 * be dropped.
 */
private fun categoryTabsPagesAdapter(
    lifecycleOwner: LifecycleOwner,
    onNavigationAction: (Any) -> Unit,
    navAssistant: NavAssistant,
    initialOnAddToFavoritesClicked: () -> Unit,
    titleText: String,
    emptyText: String,
    tabsProvider: () -> List<CategoryTabsTabItem>,
    onPageHeightChanged: (Int) -> Unit,
) = object : RecyclerView.Adapter<CategoryTabsPageViewHolder>() {
    // Replaced only by submitItems, which also sends the matching notify calls.
    var items: List<CategoryTabsPageData> = emptyList()
        private set

    // Replaced on every bind. Holders capture a lambda that reads this property, so they pick up
    // the replacement.
    var onAddToFavoritesClicked: () -> Unit = initialOnAddToFavoritesClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabsPageViewHolder {
        val binding = HomeCategoryTabsPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryTabsPageViewHolder(
            binding,
            lifecycleOwner,
            onNavigationAction,
            navAssistant,
            { onAddToFavoritesClicked.invoke() },
            { titleText },
            { emptyText },
            tabsProvider,
            onPageHeightChanged,
        )
    }

    override fun onBindViewHolder(holder: CategoryTabsPageViewHolder, position: Int) {
        // A position past the list binds an empty list page instead of throwing.
        val currentItem = items.getOrNull(position) ?: CategoryTabsPageData.VerticalList(emptyList())
        holder.bind(currentItem, position)
    }

    override fun getItemCount(): Int = items.size

    // Equal lists notify nothing. Pages are compared by type, then by symbol and selection for
    // grids or by item ids for lists. Old [Grid(A unchecked), List(x, y)] and new [Grid(A
    // checked), List(x, y)] give [0].
    fun submitItems(newItems: List<CategoryTabsPageData>): List<Int> {
        // An identical list returns before any notify, so the caller drops no heights.
        if (items == newItems) return emptyList()

        val oldFirstType =
            when (items.firstOrNull()) {
                is CategoryTabsPageData.SelectableGrid -> "SelectableGrid"
                is CategoryTabsPageData.VerticalList -> "VerticalList"
                null -> "Empty"
            }
        val newFirstType =
            when (newItems.firstOrNull()) {
                is CategoryTabsPageData.SelectableGrid -> "SelectableGrid"
                is CategoryTabsPageData.VerticalList -> "VerticalList"
                null -> "Empty"
            }

        val changedPositions =
            items
                .zip(newItems)
                .mapIndexedNotNull { index, (oldItem, newItem) ->
                    val contentChanged =
                        when {
                            // A grid replaced by a list, or the reverse, always counts as changed.
                            oldItem::class != newItem::class -> true
                            oldItem is CategoryTabsPageData.SelectableGrid && newItem is CategoryTabsPageData.SelectableGrid -> {
                                oldItem.items.map { it.symbol to it.isSelected } !=
                                    newItem.items.map { it.symbol to it.isSelected }
                            }
                            oldItem is CategoryTabsPageData.VerticalList && newItem is CategoryTabsPageData.VerticalList -> {
                                oldItem.items.map { it.itemId } != newItem.items.map { it.itemId }
                            }
                            else -> true
                        }
                    index.takeIf { contentChanged }
                }

        // A different page count notifies the whole adapter and returns every new position, since
        // zip above only paired the shorter length.
        val shouldRefreshAll =
            items.size != newItems.size
        logDebug(
            "CategoryTabs submitItems " +
                "oldSize=${items.size} newSize=${newItems.size} oldFirstType=$oldFirstType " +
                "newFirstType=$newFirstType shouldRefresh=$shouldRefreshAll " +
                "changedPositions=${changedPositions.joinToString()}",
        )
        items = newItems
        if (shouldRefreshAll) {
            notifyDataSetChanged()
            return newItems.indices.toList()
        }
        changedPositions.forEach { changedPosition ->
            notifyItemChanged(changedPosition)
        }
        return changedPositions
    }
}

/**
 * Applies the stored height for a position when it differs from the current height, and records it
 * in the shared cache. With nothing stored, it posts a measure instead.
 */
private fun ViewPager2.syncPagerHeight(
    modulePosition: Int,
    pageHeightByIndex: MutableMap<Int, Int>,
    pagerModuleKey: HomePagerModuleKey,
    pendingMeasurePages: MutableSet<Int>,
) {
    val targetHeight = pageHeightByIndex[modulePosition]
    if (targetHeight != null) {
        // Already at the stored height: no layout is requested and the cache is not rewritten.
        if (layoutParams.height == targetHeight) return
        updateLayoutParams {
            height = targetHeight
        }
        HomePagerUiStateCache.putPagerHeight(pagerModuleKey, targetHeight)
        requestLayout()
        return
    }

    schedulePageMeasure(modulePosition, pageHeightByIndex, pagerModuleKey, pendingMeasurePages)
}

/**
 * Inflates one tab. The first tab shows only an icon, which depends on selection, and the others
 * show only their title. Selected and unselected colours and fonts match those
 * applyTabSelectionStyles applies later to the same views.
 */
private fun createTabView(
    root: View,
    text: String,
    selected: Boolean,
    showLeadingFavoriteIcon: Boolean,
    badgeState: TabBadgeState,
    goldBadgeText: String,
): View {
    val binding = HomeCategoryTabsCustomTabBinding.inflate(LayoutInflater.from(root.context))
    binding.tabTitle.text = text
    if (showLeadingFavoriteIcon) {
        FS.Resources_setImageResource(
            binding.tabIcon,
            if (selected) R.drawable.X7 else R.drawable.Y7,
        )
    }
    binding.tabIcon.isVisible = showLeadingFavoriteIcon
    binding.tabTitle.isVisible = !showLeadingFavoriteIcon
    // Dot and gold badges come straight from badgeState here, and updateTabBadges then hides dots
    // already dismissed.
    binding.tabDotBadge.isVisible = badgeState == TabBadgeState.DOT
    binding.tabGoldBadge.isVisible = badgeState == TabBadgeState.GOLD
    binding.tabGoldBadge.text = goldBadgeText
    if (selected) {
        binding.tabTitle.setTextColor(ContextCompat.getColor(root.context, R.color.H1))
        binding.tabTitle.background = null
        binding.tabTitle.typeface = ResourcesCompat.getFont(root.context, R.font.c)
    } else {
        binding.tabTitle.setTextColor(ContextCompat.getColor(root.context, R.color.O1))
        binding.tabTitle.background = null
        binding.tabTitle.typeface = ResourcesCompat.getFont(root.context, R.font.d)
    }
    return binding.root
}

/**
 * Refreshes badges on existing tab views without rebuilding them. A dot stays hidden for a
 * dismissed nameKey even while its badgeState is still DOT.
 */
private fun TabLayout.updateTabBadges(
    tabs: List<CategoryTabsTabItem>,
    dismissedDotBadgeTabKeys: Set<String>,
    fallbackGoldTabBadgeText: String,
) {
    tabs.forEachIndexed { index, tab ->
        getTabAt(index)?.customView?.apply {
            findViewById<View>(R.id.qB)?.apply {
                isVisible = tab.badgeState == TabBadgeState.DOT &&
                    !dismissedDotBadgeTabKeys.contains(tab.nameKey)
            }

            findViewById<TextView>(R.id.rB)?.apply {
                isVisible = tab.badgeState == TabBadgeState.GOLD
                text = fallbackGoldTabBadgeText
            }
        }
    }
}

/**
 * Hides a tab's dot once the tab is shown. Set.add returns false for a key already dismissed, so
 * onTabBadgeSeen fires once per nameKey per holder until tabs are rebuilt without that key.
 */
private fun AdapterDelegateViewBindingViewHolder<CategoryTabsHomeItem, HomeCategoryTabsItemBinding>.dismissDotBadge(
    dismissedDotBadgeTabKeys: MutableSet<String>,
    position: Int,
) {
    val tab = item.tabs.value.orEmpty().getOrNull(position)
    if (tab != null && tab.badgeState == TabBadgeState.DOT && dismissedDotBadgeTabKeys.add(tab.nameKey)) {
        item.onTabBadgeSeen(tab)
        binding.tabLayout.getTabAt(position)?.customView?.findViewById<View>(R.id.qB)?.visibility = View.GONE
    }
}

/**
 * Restyles every tab for the given selection. The icon on the first tab switches drawable, and all
 * titles switch colour and font.
 */
private fun TabLayout.applyTabSelectionStyles(selectedIndex: Int) {
    for (index in 0 until tabCount) {
        val customView = getTabAt(index)?.customView
        val iconView = customView?.findViewById<ImageView>(R.id.sB)
        val titleView = customView?.findViewById<TextView>(R.id.wB)
        if (index == 0 && iconView != null) {
            FS.Resources_setImageResource(
                iconView,
                if (index == selectedIndex) R.drawable.X7 else R.drawable.Y7,
            )
        }
        if (index == selectedIndex) {
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.H1))
            titleView?.background = null
            titleView?.typeface = ResourcesCompat.getFont(context, R.font.c)
        } else {
            titleView?.setTextColor(ContextCompat.getColor(context, R.color.O1))
            titleView?.background = null
            titleView?.typeface = ResourcesCompat.getFont(context, R.font.d)
        }
    }
}

/**
 * Measures the page view at the pager's width with unbounded height. When the height is positive
 * and differs from the current one, it stores it and resizes the pager.
 */
private fun ViewPager2.measureAndApplyPageHeight(
    position: Int,
    pageHeightByIndex: MutableMap<Int, Int>,
    pagerModuleKey: HomePagerModuleKey,
    pendingMeasurePages: MutableSet<Int>,
) {
    // Removed before any early return, so a later content change can schedule this position again.
    pendingMeasurePages.remove(position)

    // ViewPager2 hosts its pages in a RecyclerView at child 0. A page without a view holder yet is
    // not measured.
    val recyclerView = getChildAt(0) as? RecyclerView ?: return
    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
    val targetView = viewHolder.itemView
    val widthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    targetView.measure(widthSpec, heightSpec)
    val targetHeight = targetView.measuredHeight
    logDebug("momo CategoryTabs measure height position=$position current=$currentItem measuredWidth=$measuredWidth targetHeight=$targetHeight")
    if (targetHeight > 0 && layoutParams.height != targetHeight) {
        pageHeightByIndex[position] = targetHeight
        HomePagerUiStateCache.putPageHeight(pagerModuleKey, position, targetHeight)
        updateLayoutParams {
            height = targetHeight
        }
        HomePagerUiStateCache.putPagerHeight(pagerModuleKey, targetHeight)
        logDebug("momo CategoryTabs apply height position=$position height=$targetHeight")
        requestLayout()
        return
    }

    // When the pager already has this height, the value goes only to the shared cache and not to
    // pageHeightByIndex, so a later sync for this page measures again.
    if (targetHeight > 0) {
        HomePagerUiStateCache.putPageHeight(pagerModuleKey, position, targetHeight)
        HomePagerUiStateCache.putPagerHeight(pagerModuleKey, targetHeight)
    }
}

/**
 * Posts a measure for the position unless one is already waiting, so several changes in one pass
 * lead to one measurement.
 */
private fun ViewPager2.schedulePageMeasure(
    position: Int,
    pageHeightByIndex: MutableMap<Int, Int>,
    pagerModuleKey: HomePagerModuleKey,
    pendingMeasurePages: MutableSet<Int>,
) {
    if (!pendingMeasurePages.add(position)) return
    post {
        logDebug("momo CategoryTabs post measureAndApplyPageHeight position=$position")
        measureAndApplyPageHeight(position, pageHeightByIndex, pagerModuleKey, pendingMeasurePages)
    }
}

/**
 * Only right-to-left layouts get an explicit scroll, and it is posted to run after the tabs are
 * laid out.
 */
private fun TabLayout.scheduleTabScroll(position: Int) {
    if (ViewCompat.getLayoutDirection(this) != ViewCompat.LAYOUT_DIRECTION_RTL) return
    post {
        scrollTabToPosition(position)
    }
}

private fun TabLayout.scrollTabToPosition(position: Int) {
    if (position !in 0 until tabCount) return

    // Scrolls the strip to the tab with zero offset and also moves the selection indicator there.
    setScrollPosition(position, 0f, true)
}

/**
 * Order-sensitive hash of the pages: grids hash "symbol:selected" strings and lists hash item ids.
 * Ticking one grid checkbox therefore changes the signature.
 */
private fun List<CategoryTabsPageData>.pagesSignature(): Int {
    var signature = 1
    for (page in this) {
        val pageSignature =
            when (page) {
                is CategoryTabsPageData.SelectableGrid -> page.items
                    .map { "${it.symbol}:${it.isSelected}" }
                    .hashCode()
                is CategoryTabsPageData.VerticalList -> page.items
                    .map { it.itemId }
                    .hashCode()
            }
        signature = signature * 31 + pageSignature
    }
    return signature
}

/**
 * Like pagesSignature, but each entry also folds in its key, so the same pages under other keys or
 * in another order give a different value.
 */
private fun Map<String, CategoryTabsPageData>.pagesByKeySignature(): Int {
    var signature = 1
    for ((key, page) in this) {
        val pageSignature =
            when (page) {
                is CategoryTabsPageData.SelectableGrid -> page.items
                    .map { "${it.symbol}:${it.isSelected}" }
                    .hashCode()
                is CategoryTabsPageData.VerticalList -> page.items
                    .map { it.itemId }
                    .hashCode()
            }
        signature = (signature * 31 + key.hashCode()) * 31 + pageSignature
    }
    return signature
}

/**
 * Removes the decoration at index 0 until the count reaches zero.
 */
internal fun RecyclerView.clearItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

/**
 * Splits on dots into at most three parts and returns the first two. "ABC.DE" gives ABC and DE,
 * "A.B.C" gives A and B, and "X" gives X and an empty second part.
 */
internal fun String.splitSymbolParts(): Pair<String, String> {
    val parts = split('.', ignoreCase = false, limit = 3)
    return (parts.firstOrNull() ?: "") to (parts.getOrNull(1) ?: "")
}


/**
 * Builds a grid tile from a quote. The price and percent strings are resolved once, here, and the
 * trailing click lambda logs a widget-element click before opening instrument details.
 */
private fun QuoteTO.toCategoryTabsInstrumentItem(
    uiConfigManager: UIConfigManager,
    transformations: InstrumentTransformations,
    analyticsManager: BaseAnalyticsManager,
    onNavAction: (NavAction) -> Unit,
    widgetType: HomeFeedType,
    isSelected: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
): CategoryTabsInstrumentItem {
    val instrument = instrument
    val symbol = instrument.symbol
    // A missing display name falls back to the symbol, both on the tile and in the navigation
    // action.
    val displayName = instrument.displayName ?: symbol
    val askTradable = isAskTradable(instrument, uiConfigManager)
    val bidTradable = isBidTradable(instrument, uiConfigManager)
    // Direction comes from whether either side is tradable and from InstrumentUtils.decimalPlaces
    // applied to percentChange.
    val direction = getPriceChangeDirection(
        askTradable || bidTradable,
        InstrumentUtils.decimalPlaces(percentChange),
    )
    return CategoryTabsInstrumentItem(
        symbol,
        symbol,
        displayName,
        LazyString(InstrumentPriceDto(instrument, ask), transformations.priceTextTransformation).resolve(),
        LazyString(percentChange, percentTransformation).resolve(),
        direction,
        isSelected,
        onCheckedChanged,
    ) {
        analyticsManager.trackEvent(HomeWidgetClickEvent(widgetType, HomeWidgetClickType.ELEMENT))
        onNavAction(OpenInstrumentDetails(symbol, displayName))
    }
}

/**
 * Binds one grid tile whose checkbox reports changes both to a local callback and to the tile's
 * own onCheckedChanged.
 */
private fun categoryTabsInstrumentDelegate(
    onLocalSelectionChanged: (String, Boolean) -> Unit,
): AdapterDelegate<List<CategoryTabsInstrumentItem>> =
    adapterDelegateViewBinding<CategoryTabsInstrumentItem, CategoryTabsInstrumentItem, HomeCategoryTabsListItemBinding>(
        viewBinding = { layoutInflater, root -> HomeCategoryTabsListItemBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.instrumentName.text = item.displayName
            binding.instrumentPrice.text = item.price
            binding.instrumentChange.text = item.percentChange
            // The listener is removed before isChecked is set, so a recycled view does not report
            // the new item's stored state as a user change.
            binding.selectionCheckBox.setOnCheckedChangeListener(null)
            binding.selectionCheckBox.isChecked = item.isSelected
            binding.instrumentPrice.setPriceChangeColor(item.priceChangeDirection)
            binding.instrumentChange.setPriceChangeColor(item.priceChangeDirection)
            binding.selectionCheckBox.setOnCheckedChangeListener { _, isChecked ->
                onLocalSelectionChanged(item.symbol, isChecked)
                item.onCheckedChanged(isChecked)
            }
            // Tapping anywhere on the tile toggles the checkbox, which goes through the checkbox
            // listener above.
            binding.container.setOnClickListener {
                binding.selectionCheckBox.isChecked = !binding.selectionCheckBox.isChecked
            }
        }
    }

/**
 * Items are diffed asynchronously with CategoryTabsInstrumentItem.diffCallback. Every tile reports
 * selection changes through the given callback.
 */
internal fun categoryTabsInstrumentsAdapter(
    onLocalSelectionChanged: (String, Boolean) -> Unit,
) = AsyncListDifferDelegationAdapter(
    CategoryTabsInstrumentItem.diffCallback,
    categoryTabsInstrumentDelegate(onLocalSelectionChanged),
)
